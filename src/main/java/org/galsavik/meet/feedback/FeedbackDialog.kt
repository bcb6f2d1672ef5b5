/*
 * Shows a post-meeting feedback form in a Material alert dialog and collects a star rating, up to
 * four reason toggles and an optional comment into a Feedback object, which goes to a
 * caller-supplied listener. show must run first: it sets the weak context, resets the Feedback and
 * the reason map, builds the dialog, then wires the views in initializeViews. Rating changes pass
 * through onRatingGetFocused into setStarColorStates, which shows or hides the comments section
 * and enables or disables submit. Reason taps go through onClick into setStyle, which flips the
 * option's entry in map. Skip, or a submit that passes its checks, dismisses the dialog, calls the
 * listener and may publish ShowSessions; onDialogDismissed then drops the held views and listener.
 */
package org.galsavik.meet.feedback

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Context
import android.content.DialogInterface
import android.content.res.ColorStateList
import android.text.Editable
import android.text.TextWatcher
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.RatingBar
import android.widget.TextView

import androidx.appcompat.app.AlertDialog
import androidx.core.content.ContextCompat

import com.galsavik.meet.lite.R
import com.google.android.material.dialog.MaterialAlertDialogBuilder

import java.lang.ref.WeakReference

import kotlin.math.ceil

import me.zhanghai.android.materialratingbar.MaterialRatingBar

import org.galsavik.meet.analytics.utils.DiagnosticsUtility
import org.galsavik.meet.common.customview.CustomView
import org.galsavik.meet.common.extensions.dismissDialog
import org.galsavik.meet.common.extensions.hideKeyBoard
import org.galsavik.meet.common.extensions.ratingInt
import org.galsavik.meet.common.utilities.HelperUtility
import org.galsavik.meet.libraries.eventbus.EventBus
import org.galsavik.meet.meeting.ui.ShowSessions

/**
 * Views live in fields of this singleton only while one dialog is up and are set to null in
 * onDialogDismissed; the context and dialog are held through WeakReference.
 */
@SuppressLint("StaticFieldLeak")
object FeedbackDialog : View.OnClickListener {

    private var skipButton: Button? = null
    private var submitButton: Button? = null
    private var positiveButton: Button? = null
    private var optionOne: TextView? = null
    private var optionTwo: TextView? = null
    private var optionThree: TextView? = null
    private var optionFour: TextView? = null
    private var commentsSection: View? = null
    private var commentsInput: TextView? = null
    private lateinit var feedback: Feedback
    /**
     * Keys 1 to 4 match optionOne to optionFour; true means that reason is selected, and a missing
     * key counts as false.
     */
    private val map: HashMap<Int, Boolean> = HashMap()
    private var feedbackRatingBar: MaterialRatingBar? = null
    private lateinit var context: WeakReference<Context>
    private lateinit var dialog: WeakReference<AlertDialog>
    /**
     * Receives the filled Feedback on submit and null on skip.
     */
    private var feedbackSubmitListener: ((feedback: Feedback?) -> Unit?)? = null
    var diagnosticsRepository: DiagnosticsUtility? = null
    /**
     * When true, skip and a completed submit both publish ShowSessions.
     */
    private var isSessionEnabled: Boolean = false


    @JvmStatic
    fun show(activity: Activity, isSessionEnabled: Boolean, _diagnosticsRepository: DiagnosticsUtility, feedbackSubmitListener: ((feedback: Feedback?) -> Unit?)?) {
        context = WeakReference<Context>(activity)
        this.isSessionEnabled = isSessionEnabled
        diagnosticsRepository = _diagnosticsRepository
        // A fresh Feedback and an empty reason map on each show keep the previous dialog's answers
        // from carrying over.
        feedback = Feedback()
        map.clear()
        this.feedbackSubmitListener = feedbackSubmitListener
        // show form
        dialog = WeakReference(
                MaterialAlertDialogBuilder(activity, R.style.MaterialFeedbackAlertDialog).setTitle("")
                        .setCancelable(true)
                        .setPositiveButton(
                                context.get()?.getString(R.string.submit_feedback_label),
                                null)
                        .setNegativeButton(
                                context.get()?.getString(R.string.skip),
                                null)
                        .setView(R.layout.feedback_form)
                        .setOnDismissListener { onDialogDismissed(it) }
                        .show()
        )
        //dialog takes the full width on tablets
        if (context.get()?.resources?.getBoolean(R.bool.isTablet) == true) {
            // On tablets, as flagged by the isTablet resource, the window is widened to full width
            // after show, because the layout must be set on a created window.
            dialog.get()?.window?.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        }
        // Views are looked up only after show(), because the dialog's content and buttons exist
        // only once it has been shown.
        dialog.get()?.let {
            initializeViews(it, feedback)
        }
    }

    fun dismissFeedbackDialog() {
        // Guards the case where show was never called, which would leave the lateinit dialog
        // unset, and the case where the dialog is already gone.
        if (::dialog.isInitialized && dialog.get()?.isShowing == true) {
            dialog.get()?.let {
                it.dismissDialog()
            }
        }
    }

    /**
     * Tints the bar's filled stars with the given color resource; if the context has been
     * collected, the tint becomes null.
     */
    private fun getRatingBar(color: Int) {
        feedbackRatingBar?.supportProgressTintList =
            context.get()?.let {
                ColorStateList.valueOf(
                    ContextCompat.getColor(
                        it,
                        color
                    )
                )
            }
    }

    @SuppressLint("ClickableViewAccessibility")
    private fun initializeViews(dialog: AlertDialog, feedback: Feedback) {
        positiveButton = dialog.findViewById(android.R.id.button1)
        // The positive button starts disabled; setStarColorStates enables it once the rating is
        // between 1 and 5.
        positiveButton?.isEnabled = false
        feedbackRatingBar = dialog.findViewById(R.id.feedbackRatingBar)
        commentsSection = dialog.findViewById(R.id.commentsSection)
        commentsInput = dialog.findViewById(R.id.inputComments)
        optionOne = dialog.findViewById(R.id.optionOne)
        optionTwo = dialog.findViewById(R.id.optionTwo)
        optionThree = dialog.findViewById(R.id.optionThree)
        optionFour = dialog.findViewById(R.id.optionFour)
        skipButton = dialog.getButton(DialogInterface.BUTTON_NEGATIVE)
        submitButton = dialog.getButton(DialogInterface.BUTTON_POSITIVE)
        // Counter text under the comments field, updated on every edit below.
        val remainingChar = dialog.findViewById<TextView>(R.id.remainingCharacter)
        commentsInput?.setOnTouchListener { view, event -> onCommentsTouch(view, event) }
        setOnClick(optionOne)
        setOnClick(optionTwo)
        setOnClick(optionThree)
        setOnClick(optionFour)
        // Setting the click listener on the button itself replaces the dialog's default handler,
        // so a tap no longer dismisses by itself, and submitFeedback decides whether to close.
        submitButton?.setOnClickListener { onSubmitClicked(it) }
        skipButton?.setOnClickListener {
            trackFeedbackEvent(
                "succeeded", "skip"
            )
            // Order on skip: log the event, close the dialog, tell the listener with null, then
            // optionally open sessions.
            dialog.dismiss()
            feedbackSubmitListener?.invoke(null)
            if (isSessionEnabled) {
                EventBus.publish(ShowSessions())
            }
        }
        commentsInput?.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(editable: Editable?) {
                feedback.comments = editable?.toString() ?: ""
                val charNumber = editable?.toString()?.length ?: 0
                // Shows the characters left out of 500, e.g. 120 typed gives 380.
                remainingChar?.text = (500 - charNumber).toString()
            }

            override fun beforeTextChanged(sequence: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(sequence: CharSequence?, start: Int, before: Int, count: Int) {}
        })
        feedbackRatingBar?.let {
            // This library listener passes the raw rating straight to onRatingGetFocused, without
            // the rounding done in the platform listener below.
            it.setOnRatingChangeListener(object : MaterialRatingBar.OnRatingChangeListener {
                override fun onRatingChanged(ratingBar: MaterialRatingBar, rating: Float) {
                    onRatingBarTouched(feedback, ratingBar, rating)
                }

            })
            // The platform listener reports whether the user made the change, which
            // onRatingBarChanged uses to round only user input.
            it.setOnRatingBarChangeListener { ratingBar, rating, fromUser ->
                onRatingBarChanged(feedback, ratingBar, rating, fromUser)
            }
        }
        // Splits a press on the bar into taps and swipes, so a drag recolors stars without the bar
        // treating the release as a tap.
        feedbackRatingBar?.setOnTouchListener(object : View.OnTouchListener {
            private var downXValue = 0f
            override fun onTouch(v: View, event: MotionEvent): Boolean {
                // Get finger position on screen
                val MIN_DISTANCE = 10
                if (event.action == MotionEvent.ACTION_DOWN) {
                    // Save the X position when finger press down
                    downXValue = event.x
                    // Returning false lets the rating bar receive the press as well.
                    return false
                } else if (event.action == MotionEvent.ACTION_MOVE) {
                    //update star color accordingly
                    setStarColorStates()
                    // Moves are consumed, so the bar does not follow the finger; only the star
                    // colors and comments state are refreshed.
                    return true
                } else if (event.action == MotionEvent.ACTION_UP) {
                    val currentX: Float = event.x
                    // Horizontal distance between press and release
                    val deltaX: Float = if (currentX < downXValue) {
                        downXValue - currentX
                    } else {
                        currentX - downXValue
                    }
                    // Releases at least 10 px from the press point are consumed, e.g. down at x=40
                    // and up at x=120 gives 80; up at x=47 gives 7 and the bar handles it as a
                    // tap.
                    if (deltaX >= MIN_DISTANCE) {
                        return true
                    }
                }
                return false
            }
        })
    }

    // keeps the scrolling parent from taking touches while the comments field is touched
    @JvmStatic
    fun onSubmitClicked(view: View?) {
        // The clicked view is not used; all checks happen in submitFeedback.
        submitFeedback()
    }

    @JvmStatic
    fun onCommentsTouch(view: View, event: MotionEvent): Boolean {
        if (view.id == R.id.inputComments) {
            view.parent.requestDisallowInterceptTouchEvent(true)
            when (event.action and MotionEvent.ACTION_MASK) {
                // Only on release is interception handed back to the parent; every other action
                // keeps it blocked.
                MotionEvent.ACTION_UP -> view.parent.requestDisallowInterceptTouchEvent(false)
            }
        }
        // Returning false lets the text field still handle the touch itself.
        return false
    }

    private fun onRatingBarTouched(feedback: Feedback, ratingBar: MaterialRatingBar, rating: Float) {
        // Passes the raw rating on; the bar argument is not needed here.
        onRatingGetFocused(rating, feedback)
    }

    @JvmStatic
    fun onRatingBarChanged(
        feedback: Feedback,
        ratingBar: RatingBar?,
        rating: Float,
        fromUser: Boolean
    ) {
        if (fromUser) {
            val roundOf = ceil(rating.toDouble()).toFloat()
            // Setting the rating in code calls this listener again with fromUser false, which only
            // refreshes the description, so there is no loop.
            feedbackRatingBar?.rating = roundOf
            // Feedback.rating comes from the rounded value, e.g. 2.5 gives 3, matching the bar.
            onRatingGetFocused(roundOf, feedback)
        }
        // Spoken description is the whole-star count, e.g. a rating of 3.0 gives "3".
        feedbackRatingBar?.contentDescription = feedbackRatingBar?.rating?.toInt().toString()
    }

    @JvmStatic
    fun onDialogDismissed(di: DialogInterface) {
        // Feedback, map, context, dialog and diagnosticsRepository keep their values until the
        // next show resets them.
        positiveButton = null
        feedbackSubmitListener = null
        commentsSection = null
        commentsInput = null
        feedbackRatingBar = null
        optionOne = null
        optionTwo = null
        optionThree = null
        optionFour = null
        skipButton = null
        submitButton = null
    }

    private fun makeSubmitDisable() {
        submitButton?.isEnabled = false
        submitButton?.isClickable = false
        // Half opacity marks the disabled state visually, as well as disabling it.
        submitButton?.alpha = 0.5f
    }

    private fun makeSubmitEnable() {
        submitButton?.isEnabled = true
        submitButton?.isClickable = true
        submitButton?.alpha = 1f
    }

    private fun onRatingGetFocused(rating: Float, feedback: Feedback) {
        // Truncates to a whole number, e.g. 3.0 gives 3.
        feedback.rating = rating.toInt()
        commentsInput?.hideKeyBoard()
        setStarColorStates()
    }

    private fun resetStyle() {
        // Calling setStyle on an option that is currently selected flips it to unselected, so this
        // clears every selected reason.
        if (map[1]?:false) {
            setStyle(optionOne, 1)
        }
        if (map[2]?:false) {
            setStyle(optionTwo, 2)
        }
        if (map[3]?:false) {
            setStyle(optionThree, 3)
        }
        if (map[4]?:false) {
            setStyle(optionFour, 4)
        }
    }

    private fun setOnClick(view: TextView?) {
        view?.setOnClickListener(this)
    }

    private fun setReasonObject() {
        // The keys are fixed strings and the values are localized labels; if the context is gone,
        // an empty map is stored.
        val reasons: HashMap<String, String> = HashMap()
        context.get()?.let {
            if (map[1]?:false) {
                reasons["pooraudioquality"] = it.getString(R.string.poor_audio_quality)
            }
            if (map[2]?:false) {
                reasons["poorvideoquality"] = it.getString(R.string.poor_video_quality)
            }
            if (map[3]?:false) {
                reasons["sharescreenproblem"] = it.getString(R.string.screen_share_problem)
            }
            if (map[4]?:false) {
                reasons["poornetworkconnection"] =
                    it.getString(R.string.poor_network_connection)
            }
        }
        // Always replaces the previous reasons, so only the options selected at submit time are
        // sent.
        feedback.reasons = reasons
    }

    fun setStarColorStates() {
        // Ratings 1 to 5 enable submit and tint the stars; anything else, such as no rating, hides
        // the comments and disables submit.
        when (feedbackRatingBar.ratingInt()) {
            1, 2, 3 -> {
                commentsSection?.visibility = View.VISIBLE
                makeSubmitEnable()
                getRatingBar(R.color.first_three_star)
            }
            4, 5 -> {
                if (feedbackRatingBar.ratingInt() == 5) {
                    // At five stars any selected reasons are cleared and the comments are hidden;
                    // their text is kept until submitFeedback clears it.
                    resetStyle()
                    commentsSection?.visibility = View.GONE
                } else {
                    commentsSection?.visibility = View.VISIBLE
                }
                makeSubmitEnable()
                getRatingBar(R.color.first_four_star)
            }
            else -> {
                commentsSection?.visibility = View.GONE
                makeSubmitDisable()
            }
        }
    }

    private fun setStyle(view: TextView?, option: Int) {
        // Get the current padding
        val left = view?.paddingLeft ?: 0
        val top = view?.paddingTop ?: 0
        val right = view?.paddingRight ?: 0
        val bottom = view?.paddingBottom ?: 0
        val text = view?.text
        var selctedReason = false
        var unselectedReason = false
        // With empty or missing text the option can only become selected; otherwise a true entry
        // in map means this tap unselects it.
        if (text == null || text.isEmpty()) {
            unselectedReason = false
        } else {
            if (map.containsKey(option) && map[option]==true) {
                unselectedReason = true
            }
        }
        if (unselectedReason) {
            view?.setBackgroundResource(R.drawable.bg_feedback_options)
            context.get()?.let {
                view?.setTextColor(
                    ContextCompat.getColor(
                        it,
                        R.color.gray
                    )
                )
            }
            map.put(option, false)
            view?.isSelected = false
        } else {
            selctedReason = true
        }
        if (selctedReason) {
            view?.setBackgroundResource(R.drawable.bg_feedback_active_reason)
            context.get()?.let {
                view?.setTextColor(
                    ContextCompat.getColor(
                        it,
                        R.color.White
                    )
                )
            }
            map.put(option, true)
            view?.isSelected = true
        }
        // setBackgroundResource can replace the view's padding with the drawable's, so the padding
        // saved above is put back.
        view?.setPadding(left, top, right, bottom)
    }

    override fun onClick(view: View?) {

        // The event status is read before setStyle flips the state, so an unselected option logs
        // "select" for this tap.
        if (view!!.id == R.id.optionOne) {
            trackFeedbackEvent(
                if (!optionOne!!.isSelected)
                    "select"
                else
                    "unselect",
                "poor_audio_quality")
            setStyle(optionOne, 1)
        } else if (view.id == R.id.optionTwo) {
            trackFeedbackEvent(
                if (!optionTwo!!.isSelected)
                    "select"
                else
                    "unselect",
                "poor_video_quality")
            setStyle(optionTwo, 2)
        } else if (view.id == R.id.optionThree) {
            trackFeedbackEvent(
                if (!optionThree!!.isSelected)
                    "select"
                else
                    "unselect",
                "screen_share_problems")
            setStyle(optionThree, 3)
        } else if (view.id == R.id.optionFour) {
            trackFeedbackEvent(
                if (!optionFour!!.isSelected)
                    "select"
                else
                    "unselect",
                "poor_network_connection")
            setStyle(optionFour, 4)
        }
    }

    //submit the feedback to the listener
    fun submitFeedback() {
        // Without a network a toast is shown and the dialog stays open with its answers intact.
        if (HelperUtility.internetCheck(context.get()).not()) {
            context.get()?.let { CustomView.showNetworkErrorToast(it) }
            return
        }
        if (feedbackRatingBar.ratingInt() == 5) {
            // At five stars the comments section is hidden, so any typed comment is dropped before
            // the length check.
            commentsInput?.text = ""
        }
        // Only a comment of 1 to 9 characters blocks submit, e.g. "ok" shows the minimum-length
        // toast, while an empty comment or one of 10 or more passes.
        val checkMinimumLength = (commentsInput?.text ?: "").toString().isNotEmpty() && commentsInput!!.text.toString().length in 1..9
        if (!checkMinimumLength) {
            // The dialog closes first, then reasons are built from map and the listener gets the
            // same Feedback instance that was edited live.
            dialog.get()?.dismiss()
            setReasonObject()
            feedbackSubmitListener?.invoke(feedback)
        } else {
            val messageString = context.get()?.resources?.getString(R.string.minimum_10_charcters_required)
            CustomView.ShowToast(context.get(), messageString)
        }
        // This runs only when the feedback was submitted and the dialog dismissed.
        if (isSessionEnabled && !checkMinimumLength) {
            EventBus.publish(ShowSessions())
        }
    }

    fun trackFeedbackEvent(status: String, clickedText: String) {
        // Does nothing when no diagnostics repository is set; only status and clickedText vary
        // between calls.
        diagnosticsRepository?.trackEvent(
                "",
                "button_click",
                status,
                "app_event",
                "",
                "",
                arrayOf(),
                false,
                null,
                "",
                "feedback",
                clickedText)
    }


}
