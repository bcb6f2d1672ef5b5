/*
 * Shows a bottom sheet with up to three choices when a user ends a call: end the meeting for
 * everyone, leave, or dismiss. Each choice hands one MeetingEndOption to the listener given in the
 * constructor and then closes the sheet. The constructor flags decide whether the end option is
 * shown and which leave wording appears. The binding is assembled by hand in provideBinding, which
 * throws if any of the four text views is missing from the layout.
 */
package org.galsavik.meet.conference.view.dialog

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.viewbinding.ViewBindings
import databinding.BottomSheetEndMeetingBinding
import com.galsavik.meet.lite.R
import org.galsavik.meet.common.extensions.getStringByLocale
import org.galsavik.meet.common.extensions.gone
import org.galsavik.meet.common.extensions.visible
import org.galsavik.meet.common.util.ViewBindingBottomSheetDialogFragment
import org.galsavik.meet.conference.model.MeetingEndOption

class MeetingEndOptionsDialog(private val showEndMeeting: Boolean = false, private val isWebinar: Boolean = false, private val
isSessionEnabled: Boolean = false, private val meetingEndOptionSelectionListener: MeetingEndOptionSelectionListener? = null) : ViewBindingBottomSheetDialogFragment<BottomSheetEndMeetingBinding>() {
    companion object {
        const val TAG = "MeetingEndOptionsDialog"

        // The bodies of the option click lambdas; MeetingEndOptionsClickHandler calls them too.
        @JvmStatic
        fun onFirstViewClick(dialog: MeetingEndOptionsDialog, view: View?) {
                // The listener hears the choice before the sheet closes; with no listener nothing
                // is sent, but the sheet still dismisses.
                dialog.meetingEndOptionSelectionListener?.onMeetingEndOptionSelected(MeetingEndOption.END)
                dialog.dismiss()
        }

        @JvmStatic
        fun onSecondViewClick(dialog: MeetingEndOptionsDialog, view: View?) {
                dialog.meetingEndOptionSelectionListener?.onMeetingEndOptionSelected(MeetingEndOption.LEAVE)
                dialog.dismiss()
        }

        @JvmStatic
        fun onThirdViewClick(dialog: MeetingEndOptionsDialog, view: View?) {
                dialog.meetingEndOptionSelectionListener?.onMeetingEndOptionSelected(MeetingEndOption.DISMISS)
                dialog.dismiss()
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Made again by the system (a rotation, a restored process) without the listener its
        // opener handed in: it closes rather than show options that act on nothing.
        if (meetingEndOptionSelectionListener == null) return dismissAllowingStateLoss()
        binding.apply {
            meetingOptionDismiss.text = context?.getStringByLocale(R.string.dismiss)
            val text = context?.getStringByLocale(R.string.end_meeting_for_everyone)
            meetingOptionEnd.text = text
            // With showEndMeeting false the end option is hidden, so only leave and dismiss can be
            // tapped, even though its text is still set above.
            if (showEndMeeting) meetingOptionEnd.visible() else meetingOptionEnd.gone()
            // isSessionEnabled only counts for webinars: isWebinar true with isSessionEnabled
            // false gives the webinar leave text, while isWebinar false ignores it and uses the
            // meeting text.
            if (isWebinar) {
                if (isSessionEnabled) {
                    labelLeaveMeetingMsg.text = getString(R.string.leave_session_text)
                    meetingOptionLeave.text = getString(R.string.leave_session)
                } else {
                    labelLeaveMeetingMsg.text = getString(R.string.leave_webinar_message)
                    meetingOptionLeave.text = getString(R.string.leave_webinar)
                }
            }else{
                labelLeaveMeetingMsg.text = context?.getStringByLocale(R.string.end_conference)
                meetingOptionLeave.text = context?.getStringByLocale(R.string.leave_meeting)
            }
            meetingOptionEnd.setOnClickListener { onFirstViewClick(this@MeetingEndOptionsDialog, it) }
            meetingOptionLeave.setOnClickListener { onSecondViewClick(this@MeetingEndOptionsDialog, it) }
            meetingOptionDismiss.setOnClickListener { onThirdViewClick(this@MeetingEndOptionsDialog, it) }
        }
    }

    /**
     * Inflates the sheet layout without a parent and looks up the four text views in a fixed
     * order, returning a binding only when all of them are found.
     */
    override fun provideBinding(inflater: LayoutInflater): BottomSheetEndMeetingBinding {
        val view = inflater.inflate(R.layout.bottom_sheet_end_meeting, null, false)
        // id of the first required view that is missing, reported in the exception
        var missingId = R.id.labelLeaveMeetingMsg
        val labelLeaveMeetingMsg = ViewBindings.findChildViewById<TextView>(view, R.id.labelLeaveMeetingMsg)
        if (labelLeaveMeetingMsg != null) {
            // Each found view moves missingId on to the next one sought, so if
            // meetingOptionDismiss is absent the nesting stops here and the exception names
            // meetingOptionDismiss rather than the label.
            missingId = R.id.meetingOptionDismiss
            val meetingOptionDismiss = ViewBindings.findChildViewById<TextView>(view, R.id.meetingOptionDismiss)
            if (meetingOptionDismiss != null) {
                missingId = R.id.meetingOptionEnd
                val meetingOptionEnd = ViewBindings.findChildViewById<TextView>(view, R.id.meetingOptionEnd)
                if (meetingOptionEnd != null) {
                    missingId = R.id.meetingOptionLeave
                    val meetingOptionLeave = ViewBindings.findChildViewById<TextView>(view, R.id.meetingOptionLeave)
                    if (meetingOptionLeave != null) {
                        // The cast assumes the layout root is a ConstraintLayout; any other root
                        // throws ClassCastException here.
                        return BottomSheetEndMeetingBinding(view as ConstraintLayout, labelLeaveMeetingMsg, meetingOptionDismiss, meetingOptionEnd, meetingOptionLeave)
                    }
                }
            }
        }
        val resourceName = view.resources.getResourceName(missingId)
        // Reaching this line means one of the four ids was not found; the message carries its
        // resource name, so a broken layout is easy to trace.
        throw NullPointerException("Missing required view with ID: $resourceName")
    }

    /**
     * Receives the user's choice once per tap, before the sheet closes; the sheet itself does
     * nothing further with the option.
     */
    interface MeetingEndOptionSelectionListener {
        fun onMeetingEndOptionSelected(option: MeetingEndOption)
    }

}
