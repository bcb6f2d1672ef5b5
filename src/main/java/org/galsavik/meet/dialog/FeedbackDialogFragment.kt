/*
 * Shows a full-screen feedback form where the user types free text and submits it through
 * AppConfigViewModel as a FeedbackRequest. provideBinding builds the view binding by looking up
 * each required child view. onViewCreated wires the toolbar, the send button, a text watcher and a
 * clickable support link, and the companion's handlers do the work for each click. Sending checks
 * connectivity and text length, starts the submission, and swaps the form for a thank-you panel
 * without waiting for the result, which is only logged.
 */
package org.galsavik.meet.dialog

import android.annotation.SuppressLint
import android.os.Bundle
import android.text.Editable
import android.text.Selection
import android.text.Spannable
import android.text.SpannableString
import android.text.Spanned
import android.text.TextWatcher
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.view.LayoutInflater
import android.view.View
import android.widget.Button
import android.widget.EditText
import android.widget.LinearLayout
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.viewbinding.ViewBindings
import dagger.hilt.android.AndroidEntryPoint
import app.databinding2.DialogFeedbackBinding
import app.databinding2.ToolbarBinding
import com.galsavik.meet.lite.R
import java.text.SimpleDateFormat
import java.util.Date
import java.util.HashMap
import java.util.Locale
import java.util.TimeZone
import org.galsavik.meet.about.ui.FAQDialogFragment
import org.galsavik.meet.appconfig.AppConfigViewModel
import org.galsavik.meet.common.customview.CustomView
import org.galsavik.meet.common.extensions.ResultErrorHandler
import org.galsavik.meet.common.extensions.gone
import org.galsavik.meet.common.extensions.hideKeyboard
import org.galsavik.meet.common.extensions.isInternetAvailable
import org.galsavik.meet.common.extensions.visible
import org.galsavik.meet.common.utilities.Log
import org.galsavik.meet.conference.model.FeedbackRequest
import org.galsavik.meet.network.data.Result

@AndroidEntryPoint
internal class FeedbackDialogFragment : Hilt_FeedbackDialogFragment<DialogFeedbackBinding>() {

    /**
     * viewModels() scopes this instance to the fragment, not to the activity.
     */
    private val appConfigViewModel: AppConfigViewModel by viewModels()

    /**
     * Builds the request with a fixed rating of 5, client "Android" and an empty reason map, so
     * only the text and the time vary. The timestamp is the current moment in UTC, so 14:05:09 UTC
     * gives a time part of T14:05:09Z; the Z is a literal and matches only because the formatter's
     * zone is forced to UTC.
     */
    private fun getFeedbackModel(text: String): FeedbackRequest {
        @SuppressLint("SimpleDateFormat") val dateFormat =
            SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss'Z'", Locale.ENGLISH).apply {
                timeZone = TimeZone.getTimeZone("UTC")
            }
        // If formatting throws, the request is still built and sent with this empty timestamp.
        var dateToPass = ""
        try {
            dateToPass = dateFormat.format(Date())
        } catch (e: Exception) {
            e.printStackTrace()
        }

        return FeedbackRequest(
            star = 5,
            client = "Android",
            timestamp = dateToPass,
            reason = HashMap<String, String>(),
            description = text
        )
    }

    /**
     * setStyle only takes effect before the dialog is created, which is why it is called here in
     * onCreate.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(STYLE_NORMAL, R.style.Theme_App_NewUi)
    }

    override fun provideBinding(inflater: LayoutInflater): DialogFeedbackBinding {
        val view = inflater.inflate(R.layout.dialog_feedback, null, false)
        // Holds the id of the view being looked up, so a missing one can be reported by name
        var missingId = R.id.editFeedback
        // Each lookup is nested inside the previous one's success, and missingId is advanced just
        // before each lookup, so the first absent view is the one named. For example, if
        // editFeedback and label exist but send does not, missingId is R.id.send when the chain
        // falls through.
        val editFeedback = ViewBindings.findChildViewById<EditText>(view, R.id.editFeedback)
        if (editFeedback != null) {
            missingId = R.id.label
            val label = ViewBindings.findChildViewById<TextView>(view, R.id.label)
            if (label != null) {
                missingId = R.id.send
                val send = ViewBindings.findChildViewById<Button>(view, R.id.send)
                if (send != null) {
                    missingId = R.id.send_feedback_ll
                    val sendFeedbackLl =
                        ViewBindings.findChildViewById<LinearLayout>(view, R.id.send_feedback_ll)
                    if (sendFeedbackLl != null) {
                        missingId = R.id.thank_you_feedback
                        val thankYouFeedback =
                            ViewBindings.findChildViewById<LinearLayout>(view, R.id.thank_you_feedback)
                        if (thankYouFeedback != null) {
                            missingId = R.id.toolbar
                            val toolbar = ViewBindings.findChildViewById<View>(view, R.id.toolbar)
                            if (toolbar != null) {
                                // The root must be a LinearLayout or this cast throws
                                // ClassCastException; the toolbar gets its own nested binding.
                                return DialogFeedbackBinding(
                                    view as LinearLayout,
                                    editFeedback,
                                    label,
                                    send,
                                    sendFeedbackLl,
                                    thankYouFeedback,
                                    ToolbarBinding.bind(toolbar)
                                )
                            }
                        }
                    }
                }
            }
        }
        // Reached only when some lookup returned null; getResourceName turns the id into its full
        // resource name for the message.
        val resourceName = view.resources.getResourceName(missingId)
        throw NullPointerException("Missing required view with ID: $resourceName")
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        with(binding) {

            editFeedback.requestFocus()

            toolbar.textTitle.text = getString(R.string.feedback)
            toolbar.imageBack.setOnClickListener {
                onCloseClick(this@FeedbackDialogFragment)
            }
            // Starts disabled, and only the watcher below turns it on, so a freshly opened form
            // cannot be sent.
            send.isEnabled = false
            send.setOnClickListener {
                // Passing the binding lets the static handler read the text and switch the panels.
                onSendFeedbackClick(this@FeedbackDialogFragment, this)
            }

            editFeedback.addTextChangedListener(object : TextWatcher {
                override fun afterTextChanged(editable: Editable?) {
                    // Runs after every edit, so deleting back to only spaces disables the button
                    // again.
                    send.isEnabled = editable.toString().isNotBlank()
                }

                override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

                override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
            })
            // The part of the label's existing text that equals the support string becomes a link
            // that opens the FAQ dialog.
            label.makeLinks(
                Pair(
                    getString(R.string.support), View.OnClickListener {
                        showFaqDialog(this@FeedbackDialogFragment)
                    }
                )
            )
        }
    }

    /**
     * For each pair, finds the first occurrence of the pair's text in the current text and covers
     * it with a ClickableSpan that calls the pair's listener. Later repeats of the same words are
     * not linked.
     */
    private fun TextView.makeLinks(vararg links: Pair<String, View.OnClickListener>) {
        val spannableString = SpannableString(this.text)
        for (link in links) {
            val clickableSpan: ClickableSpan = object : ClickableSpan() {
                override fun onClick(widget: View) {
                    val view = widget as TextView
                    val selection = view.text as Spannable
                    // Moving the selection to 0 removes the highlight that LinkMovementMethod
                    // leaves on the tapped link, and invalidate redraws it. The cast to Spannable
                    // holds because the text is set as SPANNABLE below.
                    Selection.setSelection(selection, 0)
                    view.invalidate()
                    link.second.onClick(widget)
                }
            }
            val startIndexOfLink = this.text.toString().indexOf(link.first)
            spannableString.setSpan(
                clickableSpan,
                startIndexOfLink,
                startIndexOfLink + link.first.length,
                Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
            )
        }
        // Without LinkMovementMethod the TextView does not pass taps on to ClickableSpans.
        this.movementMethod = LinkMovementMethod.getInstance()
        this.setText(spannableString, TextView.BufferType.SPANNABLE)
    }

    companion object {
        /**
         * The checks run in order: connectivity, then non-blank text, then at least 10 characters.
         * Each failure shows its own toast and stops there. The length counts spaces, so "hi"
         * followed by 8 spaces, 10 characters in all, passes.
         */
        private fun onSendFeedbackClick(
            fragment: FeedbackDialogFragment,
            binding: DialogFeedbackBinding
        ) {
            if (isInternetAvailable(fragment.requireContext())) {
                with(binding) {
                    // Check if the description field is empty
                    if (editFeedback.text.isNotBlank()) {
                        if (editFeedback.text.length >= 10) {
                            // The observer is tied to the activity's lifecycle, so it can outlive
                            // this dialog; the result is only logged.
                            fragment.appConfigViewModel.submitFeedback(
                                fragment.getFeedbackModel("${editFeedback.text}")
                            ).observe(fragment.requireActivity()) { result ->
                                when (result) {
                                    is Result.Success -> {
                                        Log.i("FeedbackViewModel", "${result.data}")
                                    }

                                    is Result.Failure -> {
                                        ResultErrorHandler.logFailure(result, "FeedbackViewModel")
                                    }

                                    is Result.Loading -> {
                                        // Handle loading state if needed
                                    }
                                }
                            }
                            // Runs right after the submission starts, so the thank-you panel
                            // appears even if the request later fails.
                            sendFeedbackLl.gone()
                            thankYouFeedback.visible()
                            fragment.hideKeyboard()
                        } else {
                            CustomView.ShowShortToast(
                                fragment.requireContext(),
                                fragment.getString(R.string.select_description_message_error)
                            )
                        }
                    } else {
                        CustomView.ShowShortToast(
                            fragment.requireContext(),
                            fragment.getString(R.string.feedback_empty)
                        )
                    }
                }
            } else {
                CustomView.showNetworkErrorToast(fragment.requireContext())
            }
        }

        // FeedbackClickListener calls these two as well.
        @JvmStatic
        fun showFaqDialog(fragment: FeedbackDialogFragment, view: View? = null) {
            // The dialog is shown only while the fragment is attached, since requireActivity would
            // otherwise throw.
            if (fragment.isAdded && fragment.activity != null) {
                val fragmentName = FAQDialogFragment::class.java.newInstance() as Fragment
                ResultErrorHandler.prepareFragment(fragmentName)

                (fragmentName as FAQDialogFragment).show(
                    fragment.requireActivity().supportFragmentManager,
                    "FAQDialogFragment"
                )
            }
            // The keyboard is hidden even when the FAQ dialog is not shown.
            fragment.hideKeyboard()
        }

        @JvmStatic
        fun onCloseClick(fragment: FeedbackDialogFragment, view: View? = null) {
            // Hides the keyboard before dismissing, while the fragment is still attached;
            // dismissAllowingStateLoss does not throw if the state has already been saved.
            fragment.hideKeyboard()
            fragment.dismissAllowingStateLoss()
        }
    }
}
