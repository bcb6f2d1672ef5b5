/*
 * Builds two webinar dialogs: a star-rating feedback form and a one-button message dialog. The
 * feedback form keeps its AlertDialog, submit button and chosen star count in fields of this
 * single shared object, so only one form is tracked at a time. The rating listener sets starCount
 * and the button state, and the submit click reads starCount to decide whether a description is
 * required. Each dismissal restores sensor orientation and calls the callback with null, so a
 * caller gets null even right after a submitted WebinarFeedback.
 */
package org.galsavik.meet.webinar.ui.dialog

import android.app.Activity
import android.app.AlertDialog
import android.app.Dialog
import android.content.pm.ActivityInfo
import android.content.res.ColorStateList
import android.text.method.LinkMovementMethod
import android.view.Window
import android.widget.Button
import android.widget.CheckBox
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.widget.AppCompatEditText
import androidx.core.content.ContextCompat
import com.galsavik.meet.lite.R
import me.zhanghai.android.materialratingbar.MaterialRatingBar
import org.galsavik.meet.common.customview.CustomView
import org.galsavik.meet.common.extensions.gone
import org.galsavik.meet.common.extensions.hideKeyBoard
import org.galsavik.meet.common.extensions.visible
import org.galsavik.meet.common.util.loadWithCoil
import org.galsavik.meet.common.utilities.Log
import org.galsavik.meet.webinar.model.WebinarFeedback
import org.galsavik.meet.webinar.util.WebinarHyperlinkUtility

object WebinarFeedbackDialog {
    const val TAG = "WebinarFeedbackDialog"
    /**
     * Kept here so the close button, submit handler and dismiss listener all reach the current
     * dialog; it is null before the first show and again after that dialog's own dismissal.
     */
    private var feedBackDialog: AlertDialog? = null
    /**
     * Last whole-star rating taken from the bar; 5 and 1 to 4 select the two branches in
     * onFeedbackSubmitClick.
     */
    private var starCount = 0
    private var feedbackSubmitBtn: Button? = null


    private fun disableFeedbackBtn() {
        feedbackSubmitBtn?.isEnabled = false
        feedbackSubmitBtn?.alpha = 0.5f
    }

    private fun enableFeedbackBtn() {
        feedbackSubmitBtn?.isEnabled = true
        feedbackSubmitBtn?.alpha = 1f
    }

    private fun hideFeedbackDescription(feedBackLinearLayout: LinearLayout) {
        feedBackLinearLayout.gone()
    }

    private fun showFeedbackDescription(feedBackLinearLayout: LinearLayout) {
        feedBackLinearLayout.visible()
    }

    /**
     * Only called from the 1 to 4 rating branch, so the disabling branch is reached only if
     * starCount lies outside 1 to 5.
     */
    private fun checkEnableDisableFeedbackBtn() {
        if (starCount == 5) {
            enableFeedbackBtn()
        } else if (starCount in 1..4) {
            enableFeedbackBtn()
        } else {
            disableFeedbackBtn()
        }
    }

    internal fun showFeedbackDialog(
        activity: Activity,
        onSubmitClick: (webinarFeedback : WebinarFeedback?) -> Unit
    ) {
        val alertDialogBuilder = AlertDialog.Builder(activity)
        val layoutInflater = activity.layoutInflater
        val webinarFeedbackLayout =
            layoutInflater.inflate(R.layout.dialog_feedback_webinar, null)

        alertDialogBuilder.setView(webinarFeedbackLayout)
        val ratingBar = webinarFeedbackLayout.findViewById<MaterialRatingBar>(R.id.webinarRatingBar)
        val checkBox = webinarFeedbackLayout.findViewById<CheckBox>(R.id.chk_rate_as_anonymous)
        val closeBtn = webinarFeedbackLayout.findViewById<ImageView>(R.id.closeImageBtn)
        // The dismiss listener below tells the caller of the close.
        closeBtn.setOnClickListener {
            feedBackDialog?.dismiss()
        }
        val feedbackDescription = webinarFeedbackLayout.findViewById<LinearLayout>(R.id.ll_feedback)
        feedbackSubmitBtn = webinarFeedbackLayout.findViewById(R.id.btn_feedback)
        // The button stays disabled until the rating listener sees at least one whole star.
        feedbackSubmitBtn?.apply {
            isEnabled = false
            alpha = 0.5f

        }
        val feedbackEditText = webinarFeedbackLayout.findViewById<AppCompatEditText>(R.id.edt_feedback_description)

        // rating.toInt() truncates, so 4.5 counts as 4; a value under 1 matches no branch and
        // leaves starCount and the button unchanged.
        ratingBar.setOnRatingBarChangeListener { _, rating, _ ->
            when (rating.toInt()) {
                in 1..4 -> {
                    starCount = rating.toInt()
                    showFeedbackDescription(feedbackDescription)
                    checkEnableDisableFeedbackBtn()
                }
                // Five stars need no text, so the description area is hidden and the keyboard
                // closed before enabling submit.
                5 -> {
                    starCount = rating.toInt()
                    feedbackEditText.hideKeyBoard()
                    hideFeedbackDescription(feedbackDescription)
                    enableFeedbackBtn()
                }
            }
        }
        // A second listener only recolours the stars; it does not touch starCount.
        ratingBar.setOnRatingChangeListener { _, rating ->
            onRatingTintChange(ratingBar, activity, rating)
        }
        feedbackSubmitBtn?.setOnClickListener {
            onFeedbackSubmitClick(feedbackEditText, checkBox, onSubmitClick, activity)
        }
        // No dialog is made for a finishing activity; an IllegalStateException from create or show
        // is only logged.
        if (!activity.isFinishing) {
            try {
                feedBackDialog = alertDialogBuilder.create()
                if (feedBackDialog?.isShowing == false) {
                    feedBackDialog?.show()
                }
                feedBackDialog?.setOnDismissListener {
                    Log.d(TAG, "FEEDBACK DISMISSED")
                    // Identity check, so dismissing an older dialog does not clear fields already
                    // set by a newer call.
                    if (feedBackDialog === it) {
                        feedBackDialog = null
                        feedbackSubmitBtn = null
                    }
                    activity.requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_SENSOR
                    // Also runs after a successful submit, since both submit paths call dismiss.
                    onSubmitClick(null)
                }
            } catch (e: IllegalStateException) {
                Log.e(TAG, "exception= $e")
            }
        }
    }

    /**
     * Truncated ratings 1 to 3 get one colour and 4 to 5 another, so 3.9 uses the first; 0 keeps
     * the current tint.
     */
    private fun onRatingTintChange(ratingBar: MaterialRatingBar, activity: Activity, it : Float){
        when (it.toInt()) {
            in 1..3 -> {
                ratingBar.supportProgressTintList = ColorStateList.valueOf(
                    ContextCompat.getColor(
                        activity, R.color.first_three_star
                    )
                )
            }
            in 4..5 -> {
                ratingBar.supportProgressTintList = ColorStateList.valueOf(
                    ContextCompat.getColor(
                        activity, R.color.first_four_star
                    )
                )
            }
        }
    }

    private fun onFeedbackSubmitClick(
        feedbackEditText: AppCompatEditText,
        checkBox: CheckBox,
        onSubmitClick: (WebinarFeedback?) -> Unit,
        activity: Activity,
    ) {
        val feedbackText = feedbackEditText.text.toString()
        // A starCount of 0 matches neither branch, so nothing is sent.
        when (starCount) {
            5 -> {
                // Five-star feedback always sends an empty description, even if text was typed
                // while a lower rating was selected.
                onSubmitClick(
                    WebinarFeedback(
                        starCount, "",
                        "",
                        checkBox.isChecked
                    )
                )
                feedBackDialog?.dismiss()
            }
            in 1..4 -> {
                // Ratings below 5 need a description of at least 10 non-blank characters
                if (feedbackText.isNotEmpty() && feedbackText.trim { it <= ' ' }.length >= 10) {
                    // Only leading and trailing characters up to space are trimmed, so inner
                    // spaces count: "  good talk " trims to "good talk", nine characters, and
                    // shows the toast instead.
                    onSubmitClick(
                        WebinarFeedback(
                            starCount, "",
                            feedbackText,
                            checkBox.isChecked
                        )
                    )
                    feedBackDialog?.dismiss()
                } else {
                    CustomView.ShowShortToast(
                        activity,
                        activity.getString(R.string.select_description_message_error)
                    )
                }
            }
        }
    }

    /**
     * Builds but does not show the dialog; the caller shows the returned instance. Because it is
     * not cancelable, back and outside taps do not close it, and OK dismisses it before running
     * onOkClick.
     */
    internal fun customMessageDialog(
        activity: Activity,
        messageText: String?,
        outlineTextColor: String?,
        mediaUrl: String?,
        onOkClick: () -> Unit
    ): Dialog {
        val customDialog = Dialog(activity)
        customDialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
        customDialog.setContentView(R.layout.dialog_webinar_custom_message)
        customDialog.setCancelable(false)
        val ok = customDialog.findViewById<TextView>(R.id.tv_ok)
        val message = customDialog.findViewById<TextView>(R.id.tv_message)
        val thankYouBanner = customDialog.findViewById<ImageView>(R.id.imageThankYouBanner)
        // A null message becomes an empty string and a null colour is passed as empty; getHtmlLink
        // combines them and fromHtml turns the result into styled text.
        message.text =
            (messageText ?: "")?.let {
                WebinarHyperlinkUtility.fromHtml(
                    WebinarHyperlinkUtility.getHtmlLink(
                        it,
                        outlineTextColor ?: ""
                    )
                )
            }
        // LinkMovementMethod makes the links in the parsed text respond to taps.
        message.movementMethod = LinkMovementMethod.getInstance()
        thankYouBanner.apply {
            // The banner is made visible and loaded only when a URL is given; otherwise it keeps
            // its layout visibility.
            mediaUrl?.let {
                visible()
                loadWithCoil(mediaUrl, 0)
            }
        }
        ok.setOnClickListener {
            customDialog.dismiss()
            onOkClick()
        }
        return customDialog
    }
}
