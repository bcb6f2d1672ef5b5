/*
 * Builds and shows confirmation dialogs. Each dialog gets a fresh DeleteMeetingDialogBinding,
 * which createDialog puts into a Dialog. showRepeatOptions shows or hides the repeat radio group.
 * On confirm, selectedOption reads that group back as "current" or "all", and this value goes with
 * a recurring flag into a DeclineMeetingOption for the caller. The class also holds helpers that
 * derive a participant id, join details and a save request from MeetingDetails, and companion
 * click handlers that close a dialog and then act.
 */
package org.galsavik.meet.planmeeting.ui.dialogs

import android.app.Dialog
import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.view.LayoutInflater
import android.view.View
import android.view.Window
import app.databinding2.DeleteMeetingDialogBinding
import com.galsavik.meet.lite.R
import java.util.ArrayList
import javax.inject.Inject
import org.galsavik.meet.analytics.utils.DiagnosticsUtility
import org.galsavik.meet.chat.fragments.DialogClickListener
import org.galsavik.meet.chat.util.MeetingRecordingDownloadManager
import org.galsavik.meet.common.utilities.HelperUtility
import org.galsavik.meet.meeting.model.JoinMeetingDetails
import org.galsavik.meet.meeting.utils.isNotRepeatMeeting
import org.galsavik.meet.network.sharedpreferences.data.SharedPreferencesManager
import org.galsavik.meet.planmeeting.data.source.remote.dto.PlanMeetingRequest
import org.galsavik.meet.planmeeting.model.DeclineMeetingOption
import org.galsavik.meet.planmeeting.ui.PlanMeetingMultiClickListener
import org.galsavik.meet.planmeeting.util.MeetingHelper
import org.galsavik.meet.schedule.model.MeetingDetails
import org.galsavik.meet.schedule.model.Participants

/**
 * The alert dialogs of the meeting info dialog (cancel meeting, decline, edit which occurrence,
 * remove participant), all on the delete-meeting layout, and small helpers around them. For one
 * meeting of a series the dialog offers "just this one" ("current") or the entire series ("all");
 * the picked option reaches the caller's callback.
 */
class MeetingsInfoDialogHelper @Inject constructor(
    private val context: Context,
    private val diagnosticsRepository: DiagnosticsUtility
) {

    /**
     * Every dialog here gets the same window setup: no title bar, and a transparent window
     * background so only the layout's own shape is drawn. setCancelable(true) lets the back key
     * close it.
     */
    private fun createDialog(binding: DeleteMeetingDialogBinding): Dialog {
        val dialog = Dialog(context)
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
        dialog.setContentView(binding.root)
        dialog.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        dialog.setCancelable(true)
        return dialog
    }

    private fun showRepeatOptions(binding: DeleteMeetingDialogBinding, isVisible: Boolean) {
        binding.repeatLayout.visibility = if (isVisible) View.VISIBLE else View.GONE
        binding.descriptionText.visibility = if (isVisible) View.VISIBLE else View.GONE
        // "Just this one" is the default whenever the group is shown. While the group is hidden
        // this check has no effect, because selectedOption returns "all" unless repeatLayout is
        // VISIBLE.
        binding.justThisOneOption.isChecked = true
    }

    /**
     * Cancel-meeting alert. "Just this one" is offered only for a repeating meeting.
     */
    fun openAlertDialogue(
        message: String,
        meetingDetails: MeetingDetails,
        isDateToday: Boolean,
        callback: (DeclineMeetingOption) -> Unit
    ) {
        val binding = DeleteMeetingDialogBinding.inflate(LayoutInflater.from(context))
        val isRecurring = !meetingDetails.isNotRepeatMeeting()
        binding.titleText.text = context.getString(R.string.delete_meeting)
        binding.descriptionText.text = context.getString(R.string.this_is_one_appointment_in_a_series)
        binding.messageText.text = message
        // For a meeting that does not repeat, the radio group and the series description are
        // hidden, so confirming reports "all".
        showRepeatOptions(binding, isRecurring)
        binding.deleteButton.text = context.getString(R.string.delete)
        binding.cancelButton.text = context.getString(R.string.dont_delete)
        val dialog = createDialog(binding)
        binding.deleteButton.setOnClickListener(MeetingsInfoClickListener(this, binding, isRecurring, callback, dialog, 1))
        binding.cancelButton.setOnClickListener(PlanMeetingMultiClickListener(2, dialog, this))
        dialog.show()
    }

    /**
     * Decline alert. A participant invited to a single occurrence only declines that one.
     */
    fun openAlertDialogueForDecline(
        isForSingleInstance: Boolean,
        message: String,
        meetingDetails: MeetingDetails,
        callback: (DeclineMeetingOption) -> Unit
    ) {
        val binding = DeleteMeetingDialogBinding.inflate(LayoutInflater.from(context))
        // An invite to a single occurrence of a repeating meeting is handled as non-recurring. The
        // plain decline title is used, the options are hidden, and confirming yields
        // DeclineMeetingOption(false, "all").
        val isRecurring = !meetingDetails.isNotRepeatMeeting() && !isForSingleInstance
        binding.titleText.text = context.getString(
            if (isRecurring) R.string.decline_repeat_meeting else R.string.decline_meeting
        )
        binding.descriptionText.text = context.getString(R.string.this_is_one_appointment_in_a_series)
        binding.messageText.text = message
        showRepeatOptions(binding, isRecurring)
        binding.deleteButton.text = context.getString(R.string.decline)
        binding.cancelButton.text = context.getString(R.string.dont_delcline)
        val dialog = createDialog(binding)
        binding.deleteButton.setOnClickListener(MeetingsInfoClickListener(this, binding, isRecurring, callback, dialog, 0))
        binding.cancelButton.setOnClickListener(DialogClickListener(dialog, 5))
        dialog.show()
    }

    /**
     * Asks which occurrences of a repeating meeting to edit.
     */
    fun openAlertDialogueForEdit(message: String, callback: (DeclineMeetingOption) -> Unit) {
        val binding = DeleteMeetingDialogBinding.inflate(LayoutInflater.from(context))
        binding.titleText.text = context.getString(R.string.edit_meeting)
        binding.descriptionText.text = context.getString(R.string.this_is_one_appointment_in_a_series)
        binding.messageText.text = message
        showRepeatOptions(binding, true)
        binding.deleteButton.text = context.getString(R.string.edit_meeting)
        binding.cancelButton.text = context.getString(R.string.cancel)
        val dialog = createDialog(binding)
        // Unlike the other dialogs, this button uses an inline listener. The recurring flag is
        // always true because this dialog always shows the repeat options.
        binding.deleteButton.setOnClickListener {
            dialog.dismiss()
            // The dialog is dismissed before the callback runs; the radio state is still read from
            // the binding afterwards.
            callback(DeclineMeetingOption(true, selectedOption(binding)))
        }
        binding.cancelButton.setOnClickListener(DialogClickListener(dialog, 6))
        dialog.show()
    }

    /**
     * Confirms taking a participant off the meeting; onConfirm runs on "remove".
     */
    fun deleteParticipant(onConfirm: () -> Unit) {
        val binding = DeleteMeetingDialogBinding.inflate(LayoutInflater.from(context))
        binding.titleText.text = context.getString(R.string.remove_participant_title_dialog)
        binding.messageText.text = context.getString(R.string.remove_participant_text_dialog)
        // Removal has no series choice, so the group stays hidden.
        showRepeatOptions(binding, false)
        binding.deleteButton.text = context.getString(R.string.remove)
        binding.cancelButton.text = context.getString(R.string.cancel)
        val dialog = createDialog(binding)
        binding.deleteButton.setOnClickListener(DialogViewClickListener(onConfirm, dialog))
        binding.cancelButton.setOnClickListener(DialogClickListener(dialog, 4))
        dialog.show()
    }

    /**
     * A null dialog counts as not visible.
     */
    fun isProgressDialogVisible(dialog: Dialog?): Boolean = dialog?.isShowing == true

    /**
     * Future occurrences are cancelled on the device calendar only when a repeating meeting is
     * cancelled as a whole ("all") on a day other than the one it occurs.
     */
    fun shouldCancelFutureOccurrences(isDateToday: Boolean, isMeetingRecurring: Boolean, updatedOn: String?): Boolean =
        !isDateToday && isMeetingRecurring && "all" == updatedOn

    /**
     * The id a participant is known by in requests: its user id, else (a guest or contact invited
     * by address) its email or phone number.
     */
    fun getUserId(participant: Participants): String? = when {
        // Checked in order: a non-empty userId wins, then a non-empty email. phoneNo is returned
        // as is, so the result can be null or empty when all three are missing. Example: userId ""
        // with an email set gives the email.
        !participant.userId.isNullOrEmpty() -> participant.userId
        !participant.email.isNullOrEmpty() -> participant.email
        else -> participant.phoneNo
    }

    /**
     * What the start / join screen needs to join this meeting as the signed-in user.
     */
    fun getMeetingDetails(meetingDetails: MeetingDetails?, preferencesManager: SharedPreferencesManager): JoinMeetingDetails {
        val meetingUrl = meetingDetails?.meetingUrl.orEmpty()
        // The hash is the text after "pwd=" up to the next "&": a URL ending "?pwd=abc&x=1" gives
        // "abc", and a URL without "pwd=" gives "". memberName is trimmed, so a missing last name
        // leaves no trailing space. If meetingDetails is null, isOwner is true only when the owner
        // id is also null.
        return JoinMeetingDetails(
            hash = meetingUrl.substringAfter("pwd=", "").substringBefore('&'),
            pin = meetingDetails?.pin.orEmpty(),
            extension = meetingDetails?.lorlaniaId,
            isLoggedIn = true,
            memberName = "${preferencesManager.getName.orEmpty()} ${preferencesManager.getLastName.orEmpty()}".trim(),
            userId = preferencesManager.getOwnerId.orEmpty(),
            isOwner = meetingDetails?.userId == preferencesManager.getOwnerId
        )
    }

    /**
     * The request to save this meeting again with the given invitees and co-hosts.
     */
    fun createPlanMeetingRequestObject(
        meetingDetails: MeetingDetails,
        participantIds: List<String>,
        coHostIds: List<String>
    ): PlanMeetingRequest = PlanMeetingRequest(
        advancedOptions = MeetingHelper.setupAdvanceOptions(meetingDetails),
        topic = meetingDetails.topic.orEmpty(),
        startTime = meetingDetails.startTime,
        endTime = meetingDetails.endTime,
        isDynamicRoom = meetingDetails.isDynamicRoom,
        participants = ArrayList(participantIds.distinct()),
        cohosts = ArrayList(coHostIds.distinct()),
        isPinEnabled = meetingDetails.isPinEnabled ?: true,
        description = meetingDetails.description.orEmpty(),
        repeatOptions = MeetingHelper.getRepeatOptions(meetingDetails.repeatOptions),
        update = "all"
    )

    /**
     * Uses the context and diagnosticsRepository passed in. A null url copies an empty string.
     * Without a download manager the toast is skipped, but the event is still tracked.
     */
    fun onRecordingUrlCopy(
        url: String?,
        recordingDownloadManager: MeetingRecordingDownloadManager?,
        diagnosticsRepository: DiagnosticsUtility,
        context: Context
    ) {
        HelperUtility.copyTextToClipboardOnly(context, url.orEmpty())
        recordingDownloadManager?.showMeetingRecordingToast(R.string.recorded_meeting_copied)
        diagnosticsRepository.trackEvent("meetings", "copy_recording_link", "succeeded", "app_event", "", "")
    }

    /**
     * Returns "current" only when the repeat group is visible and "just this one" is checked.
     * Every other state, including a hidden group, gives "all".
     */
    private fun selectedOption(binding: DeleteMeetingDialogBinding): String =
        if (binding.repeatLayout.visibility == View.VISIBLE && binding.justThisOneOption.isChecked) "current" else "all"

    companion object {
        @JvmStatic
        fun onDeclineConfirmClick(
            helper: MeetingsInfoDialogHelper,
            binding: DeleteMeetingDialogBinding,
            isRecurring: Boolean,
            listener: (DeclineMeetingOption) -> Unit,
            dialog: Dialog,
            view: View?
        ) {
            dialog.dismiss()
            // Reads the option from the binding after dismissal and passes on the recurring flag
            // chosen when the dialog was built.
            listener(DeclineMeetingOption(isRecurring, helper.selectedOption(binding)))
        }

        @JvmStatic
        fun onDeleteOptionConfirmClick(
            helper: MeetingsInfoDialogHelper,
            binding: DeleteMeetingDialogBinding,
            isRecurring: Boolean,
            listener: (DeclineMeetingOption) -> Unit,
            dialog: Dialog,
            view: View?
        ) {
            dialog.dismiss()
            // Same body as onDeclineConfirmClick; cancel and decline confirmations produce the
            // same DeclineMeetingOption shape.
            listener(DeclineMeetingOption(isRecurring, helper.selectedOption(binding)))
        }

        @JvmStatic
        fun onDeleteParticipantConfirmClick(dialog: Dialog, callback: () -> Unit, view: View?) {
            dialog.dismiss()
            // Runs after dismissal, so a callback that opens another dialog finds this one already
            // closed.
            callback()
        }

        @JvmStatic
        fun onKeepMeetingClick(dialog: Dialog, helper: MeetingsInfoDialogHelper, view: View?) {
            dialog.dismiss()
            // Among these handlers, only the keep-meeting path records an event, a "dismissed"
            // cancel_meeting; the other cancel handlers just close the dialog.
            helper.diagnosticsRepository.trackEvent("meetings", "cancel_meeting", "dismissed", "app_event", "", "")
        }

        @JvmStatic
        fun onDeleteParticipantCancelClick(dialog: Dialog, view: View?) {
            dialog.dismiss()
        }

        @JvmStatic
        fun onDeclineDismissClick(dialog: Dialog, view: View?) {
            dialog.dismiss()
        }

        @JvmStatic
        fun onEditCancelClick(dialog: Dialog, view: View?) {
            dialog.dismiss()
        }
    }
}
