/*
 * Connects a meeting info screen to MeetingInfoViewModel. User actions come in through
 * onMeetingAction and the public methods, and many of them first check connectivity, calendar
 * permission or the meeting's state before they ask the view model for a dialog, open another
 * screen or write to the device calendar. Results from the view model come back through
 * observeMeetingInfoEvents, which sends each state event to chat, join, start-meeting or deletion
 * handling. The meeting being acted on is read from meetingInfoViewModel.uiState on each call
 * rather than kept here. onInitialize must run first, because it stores the calendar permission
 * launcher that the permission requests depend on.
 */
package org.galsavik.meet.planmeeting.ui.helper

import android.app.Activity
import android.content.Context
import android.content.DialogInterface
import android.os.Bundle
import android.text.format.DateUtils
import android.view.Gravity
import android.view.LayoutInflater
import androidx.activity.compose.ManagedActivityResultLauncher
import androidx.appcompat.app.AppCompatActivity
import androidx.core.os.bundleOf
import androidx.fragment.app.DialogFragment
import androidx.lifecycle.viewModelScope
import com.galsavik.meet.lite.R
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import org.galsavik.meet.appconfig.TenantConfig
import org.galsavik.meet.calendar.EventDeleteHandler
import org.galsavik.meet.chat.ChatParams
import org.galsavik.meet.chat.model.Conversation
import org.galsavik.meet.chat.model.ConversationEntity
import org.galsavik.meet.chat.ui.ChatContactInfoDialogFragment
import org.galsavik.meet.chat.util.MeetingRecordingDownloadManager
import org.galsavik.meet.common.customview.CustomView
import org.galsavik.meet.common.extensions.Extensions
import org.galsavik.meet.common.extensions.getColor
import org.galsavik.meet.common.extensions.openActivity
import org.galsavik.meet.common.extensions.openExternalApplication
import org.galsavik.meet.common.extensions.alert
import org.galsavik.meet.common.utilities.CalenderUtility
import org.galsavik.meet.common.utilities.DateTimeUtility
import org.galsavik.meet.common.utilities.HelperUtility
import org.galsavik.meet.common.utilities.PermissionUtil
import org.galsavik.meet.contacts.model.GroupListModel
import org.galsavik.meet.contacts.model.LocalSyncContacts
import org.galsavik.meet.contacts.utils.ContactsUtility
import org.galsavik.meet.dashboard.view.activity.repository.MeetingsRepository
import org.galsavik.meet.fcm.helper.NotificationHelper
import org.galsavik.meet.meeting.compose.model.MeetingInfoArgs
import org.galsavik.meet.meeting.model.JoinMeetingDetails
import org.galsavik.meet.meeting.ui.JoinMeetingNewActivity
import org.galsavik.meet.meeting.ui.StartMeetingDialogFragment
import org.galsavik.meet.meeting.utils.isNotRepeatMeeting
import org.galsavik.meet.meeting.utils.canDeleteParticipant
import org.galsavik.meet.meeting.utils.isOnGoing
import org.galsavik.meet.meeting.utils.isOwner
import org.galsavik.meet.meeting.utils.isWebinar
import org.galsavik.meet.meeting.utils.hasMeetingEnded
import org.galsavik.meet.network.data.source.remote.NetworkError
import org.galsavik.meet.planmeeting.model.CalendarType
import org.galsavik.meet.planmeeting.model.CoHostAddedEvent
import org.galsavik.meet.planmeeting.model.DeclineMeetingOption
import org.galsavik.meet.planmeeting.model.MeetingRecording
import org.galsavik.meet.planmeeting.ui.MeetingInfoUiHelper
import org.galsavik.meet.planmeeting.ui.dialogs.SelectCalendarBottomSheet
import org.galsavik.meet.planmeeting.ui.screens.MeetingActions
import org.galsavik.meet.planmeeting.util.EditMeetingListener
import org.galsavik.meet.planmeeting.util.trackGAEvent
import org.galsavik.meet.planmeeting.util.trackMenuButtonGAEvent
import org.galsavik.meet.planmeeting.util.MeetingHelper
import org.galsavik.meet.planmeeting.viewModel.MeetingInfoDialogs
import org.galsavik.meet.planmeeting.viewModel.MeetingInfoStateEvent
import org.galsavik.meet.planmeeting.viewModel.MeetingInfoViewModel
import org.galsavik.meet.schedule.model.AddOrTransferCallModel
import org.galsavik.meet.schedule.model.MeetingDetails
import org.galsavik.meet.schedule.model.Participants
import org.galsavik.meet.schedule.view.activity.AddOrTransferCallFragment
import org.galsavik.meet.sharemeeting.InvitationHelper
import org.galsavik.meet.sharemeeting.InvitationParams
import org.galsavik.meet.sharemeeting.InvitationTemplateBuilder
import org.galsavik.meet.sharemeeting.InvitationTemplateType
import org.galsavik.meet.sharemeeting.JioInvitationTemplateBuilder
import org.galsavik.meet.sharemeeting.MeetingState
import org.galsavik.meet.util.CalendarContentProvider

/**
 * Only one of the two template builders is used when sharing, chosen by TenantConfig.isSciVC.
 * onBack is invoked at the end of meetingDeletedSuccessfully, and editMeetingListener receives the
 * edit, refresh and cancel-future-occurrence requests.
 */
class MeetingInfoHelper(
    val context: Context,
    val meetingInfoViewModel: MeetingInfoViewModel,
    private val editMeetingListener: EditMeetingListener,
    private val invitationTemplateBuilder: InvitationTemplateBuilder? = null,
    private val jioInvitationTemplateBuilder: JioInvitationTemplateBuilder? = null,
    private val onBack: () -> Unit
) {

    /**
     * Stays null until onInitialize stores it. While it is null,
     * requestReadWriteCalendarPermission silently does nothing because the launch uses a safe
     * call.
     */
    private var readWriteCalenderPermissionLauncher:
            ManagedActivityResultLauncher<Array<String>, Map<String, @JvmSuppressWildcards Boolean>>? =
        null

    /**
     * Nullable. The dialog, alert and screen launches below use a safe call, a null check or an
     * early return on it, so their UI is skipped when it is null.
     */
    private val appCompatActivity: AppCompatActivity? = Extensions.getAppCompatActivity(context)
    /**
     * One provider per helper, shared by the add/update path and the existing-event lookups in
     * addCalendarEvent.
     */
    private val calendarProvider = CalendarContentProvider(context)

    fun onInitialize(
        meetingInfoArgs: MeetingInfoArgs,
        broadcastReceiver: MeetingRecordingDownloadManager?,
        readWriteCalenderPermissionLauncher: ManagedActivityResultLauncher<Array<String>, Map<String, Boolean>>
    ) {
        // Stored before anything else, because checkAndUpdateCalenderEvent below may need to
        // request calendar permission through this launcher in the same call.
        this.readWriteCalenderPermissionLauncher = readWriteCalenderPermissionLauncher
        meetingInfoViewModel.onInitialize(meetingInfoArgs)
        broadcastReceiver?.let {
            // The cast requires the helper's context to be an Activity whenever a download manager
            // is passed in.
            it.registerReceiver(context as Activity)
            it.setEventCategory("meetings")
        }
        // When the arguments mark the meeting as updated, the device calendar entry is re-synced
        // straight away.
        if (meetingInfoArgs.isUpdated) {
            checkAndUpdateCalenderEvent()
        }
    }

    fun onMeetingAction(meetingActions: MeetingActions) {
        // Actions not listed here, including any others MeetingActions defines, fall through to
        // the empty else and are ignored.
        when (meetingActions) {
            MeetingActions.EDIT -> editMeetingFlow()
            MeetingActions.DELETE -> deleteMeetingFlow()
            MeetingActions.SHARE -> shareMeeting()
            MeetingActions.ADD_TO_CALENDAR -> addCalendarFlow()
            MeetingActions.DECLINE -> declineMeetingFlow()
            MeetingActions.CHAT -> chatFlow()
            else -> {}
        }
    }

    /**
     * Only opens the decline dialog. The decline itself is carried out wherever that dialog's
     * choice is handled.
     */
    private fun declineMeetingFlow() {
        if (Extensions.isInternetAvailable(context))
            meetingInfoViewModel.setDialog(MeetingInfoDialogs.DECLINE_MEETING_DIALOG)
        else
            CustomView.showNetworkErrorToast(context)
    }

    /**
     * Builds the invitation text from meetingUrl, lorlaniaId and pin, then hands the meeting's
     * _id, times, topic, body, url and repeatOptions to calendarProvider.addUpdateEvent. Its
     * callback reports success as a boolean. calendarType is only used for the success toast text
     * and is null when called from checkAndUpdateCalenderEvent.
     */
    internal fun addUpdateCalenderEvent(
        meetingDetails: MeetingDetails,
        calendarId: String,
        calendarType: CalendarType? = null
    ) {
        val body = HelperUtility.getInvitationBody(
            context, meetingDetails.meetingUrl, meetingDetails.lorlaniaId, meetingDetails.pin
        )
        meetingDetails.run {
            calendarProvider.addUpdateEvent(
                _id,
                calendarId,
                startTime,
                endTime,
                topic,
                body,
                url,
                repeatOptions
            ) { isAdded ->
                if (isAdded) {
                    // The calendar name in the message comes from CalendarType.getText, which is
                    // given null when no type was supplied.
                    val toastMessage = context.getString(
                        R.string.format_calendar_event_added,
                        CalendarType.getText(context, calendarType)
                    )
                    showToastAtPosition(toastMessage, false, R.color.positive_green)
                } else {
                    // A failed add or update is shown as an error toast in the negative colour.
                    showToastAtPosition(
                        context.getString(R.string.calendar_is_not_available),
                        true,
                        R.color.negative_toast_color
                    )
                }
            }
        }
    }

    private fun deleteMeetingFlow() {
        if (Extensions.isInternetAvailable(context))
            meetingInfoViewModel.setDialog(MeetingInfoDialogs.DELETE_MEETING_DIALOG)
        else
            CustomView.showNetworkErrorToast(context)
    }

    /**
     * The edit_meeting event is recorded as "done" even when the network check fails and only the
     * error toast was shown.
     */
    private fun editMeetingFlow() {
        if (Extensions.isInternetAvailable(context))
            checkingIsRecurringMeeting()
        else
            CustomView.showNetworkErrorToast(context)
        trackGAEvent(meetingInfoViewModel.diagnosticsRepository, "done", "edit_meeting")
    }

    private fun checkingIsRecurringMeeting() {
        val uiState = meetingInfoViewModel.uiState.value
        // A non-repeating meeting goes straight to the edit screen. A repeating one opens
        // EDIT_MEETING_DIALOG so the user can first pick which occurrences to change.
        if (uiState.meetingDetails.isNotRepeatMeeting()) {
            val declinedParticipants =
                MeetingInfoUiHelper.declinedParticipantIdList(uiState.meetingDetails.participants)
            // For a single meeting the decline option is fixed to (true, "all"), and the declined
            // participant ids are passed on so the editor keeps them.
            val declineMeetingOption = DeclineMeetingOption(true, "all")
            editMeetingListener.editMeeting(
                true,
                uiState.meetingDetails,
                ArrayList(declinedParticipants),
                declineMeetingOption,
                uiState.meetingActualStartDate
            )
        } else
            meetingInfoViewModel.setDialog(MeetingInfoDialogs.EDIT_MEETING_DIALOG)
    }

    /**
     * Builds InvitationParams from the current meeting and the user's stored name, then shares it
     * through the template builder picked by tenant. A missing id, pin, short URL, vpin or
     * official flag becomes an empty string or false.
     */
    private fun shareMeeting() {
        val uiState = meetingInfoViewModel.uiState.value
        val meetingDetails = uiState.meetingDetails
        val activity = appCompatActivity
        val inviteeName =
            "${meetingInfoViewModel.sharedPreferencesManager.getName} ${meetingInfoViewModel.sharedPreferencesManager.getLastName}"
        val meetingId = meetingDetails.lorlaniaId ?: ""
        val pincode = meetingDetails.pin ?: ""
        val meetingUrlId = meetingDetails.meetingUrl
        val lorlaNiaId = meetingDetails.lorlaniaId ?: ""
        val pin = meetingDetails.pin ?: ""
        // Uses meetingUrl when it is present. Otherwise it builds a link from the id and pin,
        // which may both be empty strings here.
        val longUrl = getMeetingShareLink(meetingUrlId, lorlaNiaId, pin)
        val shortUrl = meetingDetails.addToMeetUrl ?: ""
        val startTime =
            InvitationHelper.getStartTime(meetingDetails.isWebinar(), meetingDetails.startTime)
        val endTime = InvitationHelper.getEndTime(meetingDetails.isWebinar(), meetingDetails.endTime)
        val duration =
            InvitationHelper.getMeetingDuration(context, meetingDetails.startTime, meetingDetails.endTime)
        val meetingTitle = getInvitationTopic(meetingDetails)
        val legacyConnect = meetingDetails.legacyConnect
        // Invite-to-schedule is offered only when the tenant's contacts feature is enabled and the
        // stored preference is also on.
        val shouldShowInviteToScheduleMeeting =
            canInviteLorlaNiaContacts() && meetingInfoViewModel.sharedPreferencesManager.getIsInviteToScheduleMeetingEnabled
        val isSCIOfficial = meetingDetails.isSCIOfficial ?: false
        val isWebinar = meetingDetails.isWebinar()
        // Guest participants ("gu-" ids) and participants without an id are not counted
        val inviteeCount =
            meetingDetails.participants.filter { it.userId?.startsWith("gu-") == false }.count()
        val sciCode = meetingDetails.vpin ?: ""

        val invitationParams = InvitationParams(
            name = inviteeName,
            meetingId = meetingId,
            password = pincode,
            url = longUrl.orEmpty(),
            addConferenceUri = shortUrl,
            startTime = startTime,
            endTime = endTime,
            duration = duration,
            topic = meetingTitle,
            legacyConnect = legacyConnect,
            canInviteLorlaNiaProContacts = shouldShowInviteToScheduleMeeting,
            meetingState = MeetingState.SCHEDULED,
            isWebinar = isWebinar,
            isOfficialMeeting = isSCIOfficial,
            invitedParticipantsCount = inviteeCount,
            vpin = sciCode,
            isNotRecurring = meetingDetails.isNotRepeatMeeting(),
            tillDate = MeetingInfoUiHelper.repeatTill(meetingDetails)
        )

        // The isSciVC tenant uses the SMS template from invitationTemplateBuilder. All other
        // tenants use jioInvitationTemplateBuilder's default template. If the chosen builder is
        // null, shareInvitation receives null.
        if (TenantConfig.getTenantConfig().isSciVC){
            activity?.run {
                HelperUtility.shareInvitation(activity, invitationTemplateBuilder?.getInvitationTemplate(invitationParams, InvitationTemplateType.SMS) )
            }
        }else {
            activity?.run {
                HelperUtility.shareInvitation(activity, jioInvitationTemplateBuilder?.getInvitationTemplate(invitationParams) )
            }
        }
        // Recorded as succeeded even when appCompatActivity was null and nothing was shared.
        trackGAEvent(meetingInfoViewModel.diagnosticsRepository, "succeeded", "share_meeting")
    }

    private fun addCalendarFlow() {
        // With permission, the calendar picker opens at once. Without it, this call only launches
        // the permission request and does not open the picker itself.
        if (PermissionUtil.hasCalendarPermissionGranted(context))
            addCalendarEvent()
        else
            requestReadWriteCalendarPermission()

        trackGAEvent(meetingInfoViewModel.diagnosticsRepository, "succeeded", "add_to_calendar")
    }

    private fun checkAndUpdateCalenderEvent() {
        // The listener is asked to refresh meeting details before the calendar work, whether or
        // not calendar permission is granted.
        editMeetingListener.updateMeetingDetails()
        if (PermissionUtil.hasCalendarPermissionGranted(context)) {
            val uiState = meetingInfoViewModel.uiState.value
            val meetingDetails = uiState.meetingDetails
            // meetingDetails is captured before the asynchronous lookup, so the rewrite uses the
            // details as they were at call time. The lookup finds the calendar that already holds
            // this meeting's _id, and that calendar id is used for the update.
            CalenderUtility().getCalendarIdFromEvent(context, uiState.meetingDetails._id) { calendarId ->
                addUpdateCalenderEvent(meetingDetails, calendarId)
            }
        } else {
            requestReadWriteCalendarPermission()
        }
    }

    private fun chatFlow() {
        if (Extensions.isInternetAvailable(context))
            // The thread comes back as a ChatConversationStateEvent, which
            // observeMeetingInfoEvents passes to showChatPage.
            meetingInfoViewModel.getChatThreadDetails()
        else
            CustomView.showNetworkErrorToast(context)
    }

    private fun showAddRemoveCoHostDialog(participant: Participants, makeCoHost: Boolean) {
        // The title and message resource pair is picked by makeCoHost, and the message is
        // formatted with the participant's first and last name joined by a space.
        val title = context.getString(if (makeCoHost) R.string.make_cohost else R.string.remove_as_cohost)
        val fullName = "${participant.name} ${participant.lname}"
        val message = context.getString(if (makeCoHost) R.string.make_cohost_message else R.string.remove_cohost_message, fullName)
        CustomView.showMessageOKCancel(
            context, title, message, DialogInterface.OnClickListener { dialog, which ->
                dialog?.dismiss()
                // The dialog is dismissed before the view model performs the add or remove, using
                // this helper's context.
                meetingInfoViewModel.addOrRemoveCoHost(participant, makeCoHost, context)})
    }

    fun onRecordingClick(meetingRecording: MeetingRecording) {
        // Returns without any UI or event when recording playback is disabled in preferences.
        if (!meetingInfoViewModel.sharedPreferencesManager.isRecordingPlayEnabled) return

        // A missing streaming URL is passed as an empty string. The first lambda handles failure
        // to open (toast plus a "failure" event) and the second records "succeeded".
        context.openExternalApplication(meetingRecording.streamingURL ?: "", {
            CustomView.ShowToast(context, context.getString(R.string.no_browser_error))
            this@MeetingInfoHelper.meetingInfoViewModel.setMeetingRecordingEvent("failure")
        }, {
            this@MeetingInfoHelper.meetingInfoViewModel.setMeetingRecordingEvent("succeeded")
        })

    }

    fun closeParticipantOptionBottomDialog() {
        // Passing null clears the selected participant, which closes the participant options
        // sheet.
        meetingInfoViewModel.setParticipantsMoreDialog(null)
    }

    fun removeParticipant(participant: Participants) {
        val uiState = meetingInfoViewModel.uiState.value
        val isOnGoing = uiState.meetingDetails.isOnGoing()
        // The branches are checked in order. Ongoing meetings are refused first. Then
        // isSCIOfficial always goes to confirmation, even if the meeting is also restricted.
        // Restricted meetings must pass canDeleteParticipant. All others confirm directly.
        when {
            isOnGoing -> showAlert(
                message = context.getString(R.string.cannot_edit_an_ongoing_meeting)
            )
            uiState.meetingDetails.isSCIOfficial ?: false ->
                meetingInfoViewModel.confirmRemoveParticipantDialog(participant)
            // Only an explicit true counts as restricted. Null advancedOptions or a null flag
            // falls to the plain confirmation below.
            uiState.meetingDetails.advancedOptions?.isRestrictedMeeting==true-> deleteParticipantIfRestricted(participant)
            else -> meetingInfoViewModel.confirmRemoveParticipantDialog(participant)
        }
    }

    private fun showAlert(title: String? = null, message: String? = null) {
        // No alert is shown when there is no AppCompatActivity. The only button is OK, which
        // simply dismisses.
        appCompatActivity?.alert(
            title = title,
            message = message,
            positiveText = context.getString(R.string.ok), positiveClick = { dialog, _ -> dialog.dismiss() }
        )
    }

    private fun deleteParticipantIfRestricted(participant: Participants) {
        val meetingDetails = meetingInfoViewModel.uiState.value.meetingDetails
        val canDeleteParticipant = meetingDetails.canDeleteParticipant()
        // If removal is not allowed on a restricted meeting, a message built from the
        // invite_participants string is shown instead of the confirmation dialog.
        if (canDeleteParticipant) {
            meetingInfoViewModel.confirmRemoveParticipantDialog(participant)
        } else
            CustomView.showMessage(context, context.getString(R.string.invite_participants)).show()

    }

    fun inviteMoreFlow() {
        if (Extensions.isInternetAvailable(context)) {
            val uiState = meetingInfoViewModel.uiState.value
            val meetingInfo = uiState.meetingDetails
            // An ongoing meeting is checked before an ended one, so a meeting that is still
            // running gets the ongoing message.
            when {
                meetingInfo.isOnGoing() -> showAlert(
                    message = context.getString(
                        R.string.cannot_edit_an_ongoing_meeting
                    )
                )
                meetingInfo.hasMeetingEnded() -> showAlert(
                    message = context.getString(R.string.cannot_edit_after_end_time)
                )
                else -> meetingInfoViewModel.setDialog(MeetingInfoDialogs.INVITE_PARTICIPANT_SCREEN)
            }
        } else {
            CustomView.showNetworkErrorToast(context)
        }
        // Recorded as succeeded on every path, including offline and the blocked ongoing or ended
        // cases.
        trackGAEvent(meetingInfoViewModel.diagnosticsRepository, "succeeded", "invite_participants")
    }

    fun addOrRemoveCoHost(participant: Participants, makeCoHost: Boolean) {
        val isOnGoing =
            meetingInfoViewModel.uiState.value.meetingDetails.isOnGoing()

        when {
            // An ongoing meeting is refused before any co-host change is considered.
            isOnGoing -> showAlert(message = context.getString(R.string.cannot_edit_an_ongoing_meeting))
            makeCoHost -> showAddRemoveCoHostDialog(participant, false)
            // Reached only when makeCoHost is false. With coHostCount 2 and cohostLimit 3 the
            // dialog opens. With 3 and 3 a CoHostAddedEvent.Failure is set instead.
            meetingInfoViewModel.coHostCount < meetingInfoViewModel.sharedPreferencesManager.cohostLimit -> showAddRemoveCoHostDialog(participant, true)
            else -> meetingInfoViewModel.setCoHostAddedEvent(CoHostAddedEvent.Failure)
        }
    }


    fun addCalendarEvent() {
        // Returns at once without an AppCompatActivity, since the bottom sheet needs its fragment
        // manager. meetingDetails is captured now and reused when the user later picks a calendar.
        val activity = appCompatActivity ?: return
        val uiState = meetingInfoViewModel.uiState.value
        val meetingDetails = uiState.meetingDetails
        SelectCalendarBottomSheet(object : SelectCalendarBottomSheet.SelectCalendarListener {
            override fun onCalendarSelected(calendarType: CalendarType) {
                // The calendar is looked up by the enum constant's name. An empty result means no
                // usable calendar of that type exists on the device.
                val calendarId = CalenderUtility().getCalendarId(appCompatActivity, calendarType.name)
                if (calendarId.isEmpty()) {
                    val title = context.getString(R.string.calendar_sync)
                    val message = context.getString(
                        if (calendarType == CalendarType.OUTLOOK) {
                            R.string.error_calendar_enable_sync_error
                        } else {
                            R.string.error_no_calendar_sync_error
                        }
                    )
                    showAlert(title, message)
                    return
                }

                when (calendarType) {
                    // OUTLOOK and GOOGLE entries are matched by the meeting URL inside the chosen
                    // calendar. Other types are matched by the meeting _id. A match shows the
                    // already-added toast instead of writing a duplicate.
                    CalendarType.OUTLOOK,
                    CalendarType.GOOGLE
                    -> calendarProvider.getEventIdFromMeetingUrl(
                        meetingDetails.meetingUrl, calendarId
                    ) { eventId ->
                        if (!eventId.isNullOrEmpty()) {
                            val toastMessage =
                                context.getString(R.string.calendar_event_already_added)
                            showToastAtPosition(
                                toastMessage,
                                false,
                                R.color.positive_green
                            )
                        } else {
                            // Only reached when no event with this meeting URL was found, so the
                            // new entry is written into the calendar the user picked.
                            addUpdateCalenderEvent(
                                meetingDetails,
                                calendarId,
                                calendarType
                            )
                        }
                    }

                    else -> {
                        // This check returns synchronously, unlike the URL lookup above, which
                        // answers through a callback.
                        val isAlreadyAdded =
                            calendarProvider.isEventAlreadyAdded(meetingDetails._id, calendarId)
                        if (isAlreadyAdded) {
                            showToastAtPosition(
                                context.getString(R.string.calendar_event_already_added),
                                false,
                                R.color.positive_green
                            )
                        } else {
                            addUpdateCalenderEvent(meetingDetails, calendarId, calendarType)
                        }
                    }
                }
            }
        }).show(
            activity.supportFragmentManager,
            "SelectCalendarBottomSheet"
        )
    }


    private fun requestReadWriteCalendarPermission() {
        // Both calendar permissions are requested in one multiple-permission launch, and the
        // launcher receives a map of permission name to granted flag.
        readWriteCalenderPermissionLauncher?.launch(
            arrayOf("android.permission.WRITE_CALENDAR", "android.permission.READ_CALENDAR")
        )
    }

    private fun onJoinMeeting() {
        meetingInfoViewModel.run {
            val meetingDetails = uiState.value.meetingDetails
            // A meetingType of exactly "meeting" asks the view model for fresh meeting info with
            // true. Any other type, including null, takes the else branch.
            if (meetingDetails.meetingType == "meeting") getMeetingInfo(true)
            else onJoinMeeting()
        }
    }

    /**
     * The meeting details and actual start date are supplied by the caller rather than read from
     * uiState. Events not matched below are ignored.
     */
    fun observeMeetingInfoEvents(
        meetingInfoStateEvent: MeetingInfoStateEvent,
        meetingDetails: MeetingDetails,
        actualStateDate: String
    ) {
        when (meetingInfoStateEvent) {
            is MeetingInfoStateEvent.ChatConversationStateEvent -> showChatPage(
                meetingInfoStateEvent.conversation, meetingDetails
            )
            is MeetingInfoStateEvent.MeetingDeletedStateEvent -> meetingDeletedSuccessfully(
                meetingInfoStateEvent, actualStateDate
            )
            MeetingInfoStateEvent.NoHistoryFoundStateEvent -> CustomView.ShowToast(
                context, context.getString(R.string.no_history_found)
            )
            is MeetingInfoStateEvent.MessageStateEvent -> CustomView.ShowToast(
                context, meetingInfoStateEvent.message
            )
            is MeetingInfoStateEvent.RoomDetailsStateEvent -> {
                // Room details lead to a device-count check that decides between transferring the
                // call, the join activity and the start dialog.
                checkForJoinMeeting(meetingInfoStateEvent)
            }
            is MeetingInfoStateEvent.StartMeetingStateEvent -> launchStartMeetingScreen(
                appCompatActivity, meetingInfoStateEvent.joinMeetingDetails
            )
            // The listener refreshes meeting details outside this helper.
            MeetingInfoStateEvent.UpdateMeetingDetailEventStateEvent -> editMeetingListener.updateMeetingDetails()
            else -> {}
        }
    }

    fun startMeetingProcess() {
        if (Extensions.isInternetAvailable(context)) {
            onJoinMeeting()
        } else
            CustomView.showNetworkErrorToast(context)

        // Recorded as succeeded even when the device is offline and only the error toast was
        // shown.
        trackMenuButtonGAEvent(meetingInfoViewModel.diagnosticsRepository, "start", "succeeded")
    }


    private fun showChatPage(conversation: Conversation, meetingInfo: MeetingDetails) {
        // viewModelScope resumes on the main thread, so the params are assembled on IO while
        // ChatParams.start runs on the main thread. The finally block hides the progress dialog
        // even if assembling throws, and in that case the chat never starts.
        meetingInfoViewModel.viewModelScope.launch {
            val params = ChatParams.Params()
            meetingInfoViewModel.showProgressDialog()
            try {
                withContext(Dispatchers.IO) {
                    val usernameMap = HashMap<String, String>()
                    val isDataProtectionMap = HashMap<String, Boolean>()
                    val conversationEntity = ConversationEntity()
                    val selectedParticipantUserIdList: ArrayList<String> = ArrayList()
                    val groupUserData = LocalSyncContacts()
                    val group = GroupListModel()
                    val groupUsersData = ArrayList<LocalSyncContacts>()
                    // The conversation is copied field by field into a ConversationEntity. owners
                    // becomes a new mutable list, so later changes to it do not alter
                    // conversation.owners.
                    conversationEntity.conversationId = conversation.id
                    conversationEntity.context = conversation.context
                    conversationEntity.name = conversation.name
                    conversationEntity.createdBy = conversation.createdBy
                    conversationEntity.modifiedOn = conversation.modifiedOn
                    conversationEntity.createdOn = conversation.createdOn
                    conversationEntity.owners = conversation.owners.toMutableList()
                    // Only members whose ids appear in owners have their isOTT flag recorded, and
                    // only if ownersIsOTTList is not null.
                    conversation.members.filter {
                        conversation.owners.contains(it.userId)
                    }.forEach {
                        params.ownersIsOTTList?.put(it.userId, it.isOTT)
                    }
                    conversation.members.forEach {
                        // The first name built for a userId is kept, so a repeated member id does
                        // not overwrite it.
                        if (!usernameMap.containsKey(it.userId)) usernameMap[it.userId] =
                            HelperUtility.getFullNameOfLocalSyncContact(it.name, it.lname, context)
                        isDataProtectionMap[it.userId] = it.isDataProtection
                        selectedParticipantUserIdList.add(it.userId)
                        // groupUserData is a single object overwritten for each member whose id
                        // differs from the stored owner id, so it ends up holding the last such
                        // member in the list.
                        if (it.userId != meetingInfoViewModel.sharedPreferencesManager.getOwnerId) {
                            groupUserData.emailid = it.email ?: ""
                            groupUserData.name = it.name ?: ""
                            groupUserData.lname = it.lname ?: ""
                            groupUserData.phoneNo = it.phoneNo ?: ""
                            groupUserData.userId = it.userId
                            groupUserData.imageMeta = it.imageMeta
                        }
                        // Only the first entry in owners fills the group's owner fields. With an
                        // empty owners list they are left unset.
                        if (conversation.owners.isNotEmpty() && it.userId == conversation.owners[0]) {
                            group.userId = conversation.owners[0]
                            group.ownerName = it.name
                            group.ownerLName = it.lname
                            group.ownerEmailId = it.email ?: ""
                            group.ownerPhoneNo = it.phoneNo ?: ""
                            group.imageMeta = it.imageMeta
                        }
                        // A member with no email whose phone matches a device contact is shown
                        // under the device contact's name with an empty last name. Everyone else
                        // keeps the server name and last name, with null values replaced by empty
                        // strings.
                        val localSyncContacts = if (ContactsUtility.contactExists(
                                context,
                                it.phoneNo
                            ) && it.email.isNullOrEmpty()
                        ) {
                            LocalSyncContacts(
                                it.userId,
                                ContactsUtility.getContactName(context, it.phoneNo),
                                "",
                                it.imgData,
                                it.email ?: "",
                                it.phoneNo ?: ""
                            )
                        } else LocalSyncContacts(
                            it.userId,
                            it.name ?: "",
                            it.lname ?: "",
                            it.imgData,
                            it.email ?: "",
                            it.phoneNo ?: ""
                        )
                        groupUsersData.add(localSyncContacts)
                    }
                    params.memberDataProtectionStatusList = isDataProtectionMap
                    params.conversation = conversationEntity
                    params.usernameList = usernameMap
                    params.unreadCount = conversation.unreadCount
                    // The chat is restricted only for a non-owner. The meeting's isClassroomMode
                    // wins when set, otherwise conversation.restrictedChat is used. For example, a
                    // null isClassroomMode with restrictedChat true and a non-owner user gives
                    // true.
                    params.isClassroomMode =
                        if ((meetingInfo.advancedOptions?.isClassroomMode
                                ?: conversation.restrictedChat) && !meetingInfo.isOwner(
                                meetingInfoViewModel.sharedPreferencesManager.getOwnerId
                            )
                        ) true else false
                    // Contexts starting with "g-" or "r-" take the group branch with a
                    // GroupListModel. Every other context is handled as a single-user chat below.
                    if (conversation.context.startsWith("g-") || conversation.context.startsWith("r-")) {
                        group.title = conversation.name
                        group.id = conversation.context
                        group.meetingDate = conversation.createdOn
                        if (selectedParticipantUserIdList.toMutableList() is ArrayList<*>) {
                            params.members = selectedParticipantUserIdList.toMutableList()
                            // group.members is a live reversed view of groupUsersData, so after
                            // the in-place reverse on the next line the group lists members in
                            // their original order while groupUsersData itself is reversed.
                            // Swapping these two lines changes both results.
                            group.members = groupUsersData.asReversed()
                            groupUsersData.reverse()
                        } else {
                            params.members = selectedParticipantUserIdList
                            group.members = groupUsersData
                        }
                        // In the group branch the conversation creator is used as the owner, not
                        // the current user.
                        params.ownerId = conversation.createdBy
                        params.context = conversation.context
                        params.name = conversation.name
                        params.groupModel = group
                        params.groupOwnerEmailId = group.ownerEmailId
                        params.groupUsersData = groupUsersData
                    } else {
                        params.context = conversation.context
                        params.members = selectedParticipantUserIdList
                        // In the non-group branch the current user is the owner, or an empty
                        // string when no id is stored.
                        params.ownerId =
                            meetingInfoViewModel.sharedPreferencesManager.getOwnerId ?: ""
                        params.name = conversation.name
                        if (conversation.context.isNotEmpty()) {
                            params.userModel = groupUserData
                            // A missing name, or one containing the text "null", is replaced by
                            // the name and last name of the member captured in groupUserData.
                            if (conversation.name.isNullOrEmpty() || conversation.name.contains(
                                    "null"
                                )
                            ) params.name = groupUserData.name + " " + groupUserData.lname
                        }
                    }
                }
            } finally {
                meetingInfoViewModel.hideProgressDialog()
            }
            appCompatActivity?.let { ChatParams.start(it, params) }
        }
    }

    fun launchUserProfileScreen(participant: Participants) {
        // userId fills both id slots, with an empty string when it is null. The remaining slots
        // are filled with empty strings or null.
        val localSyncContacts = participant.run {
            LocalSyncContacts(
                userId ?: "", userId ?: "", name, lname, phoneNo, email, "", null, ""
            )
        }
        val activity = appCompatActivity
        if (activity != null) {
            val chatContactInfoDialogFragment =
                ChatContactInfoDialogFragment::class.java.newInstance()
            // The fragment gets no arguments. The contact reaches it through setUserData, called
            // right after show.
            chatContactInfoDialogFragment.arguments = null
            chatContactInfoDialogFragment.let {
                it.show(activity.supportFragmentManager, "ChatContactInfoDialogFragment")
                it.setUserData(localSyncContacts)
                it.setStyle(DialogFragment.STYLE_NORMAL, R.style.Theme_App_NewUi)
            }
        }
    }

    private fun checkForJoinMeeting(stateEvent: MeetingInfoStateEvent.RoomDetailsStateEvent) {

        // A missing speaker count is stored as 0 on the shared JoinMeetingDetails before it is
        // passed to any screen below.
        stateEvent.joinMeetingDetails.roomSpeakerCount = stateEvent.decodeShortUrlResponse.speakerCount ?: 0
        val deviceMeetingCount = stateEvent.decodeShortUrlResponse.deviceIds?.let {
            // Counts devices in the meeting other than this one, identified by the stored device
            // id or an empty string. With no deviceIds the count is 0.
            Extensions.getOtherDevicesCountInMeeting(
                it, meetingInfoViewModel.sharedPreferencesManager.getDeviceId ?: ""
            )
        } ?: 0

        //cancel meeting notification
        NotificationHelper.cancelNotification(context, stateEvent.decodeShortUrlResponse.meetingId)
        // For a user whose getIsAORLawyerUser is true, JoinMeetingNewActivity opens whether or not
        // other devices are present. Otherwise, other devices lead to the add-or-transfer sheet
        // and none leads to the start-meeting dialog.
        if (deviceMeetingCount > 0) {
            if (!meetingInfoViewModel.sharedPreferencesManager.getIsAORLawyerUser) {
                val activity = appCompatActivity
                if (activity != null) {
                    val bundle = addDataToBundle(stateEvent)
                    val alertDialogBudget =
                        AddOrTransferCallFragment::class.java.newInstance()
                    // The transfer sheet receives its data only through this bundle. It is not
                    // shown when there is no AppCompatActivity.
                    alertDialogBudget.arguments = bundle
                    alertDialogBudget.show(activity.supportFragmentManager, "AddOrTransferCallFragment")
                }
            } else launchMeetingNewActivity(appCompatActivity, stateEvent.joinMeetingDetails)
        } else {
            if (meetingInfoViewModel.sharedPreferencesManager.getIsAORLawyerUser) launchMeetingNewActivity(
                appCompatActivity, stateEvent.joinMeetingDetails
            )
            else launchStartMeetingScreen(appCompatActivity, stateEvent.joinMeetingDetails)
        }
    }

    private fun launchMeetingNewActivity(
        activity: Activity?, joinMeetingDetails: JoinMeetingDetails
    ) {
        // canShowCaseDetails is always true for this launch, and the join details travel in the
        // same bundle.
        val childBundle = bundleOf(
            "canShowCaseDetails" to true, "joinMeetingDetails" to joinMeetingDetails
        )
        activity?.openActivity(JoinMeetingNewActivity::class.java, childBundle, null, null, false)
    }

    private fun launchStartMeetingScreen(
        activity: AppCompatActivity?, joinMeetingDetails: JoinMeetingDetails
    ) {
        activity?.run {
            val startMeetingFragment =
                StartMeetingDialogFragment::class.java.newInstance()
            // No arguments are set. The join details and an error listener are given through
            // setMeetingDetails after show is called.
            startMeetingFragment.arguments = null
            startMeetingFragment.show(activity.supportFragmentManager, "StartMeetingDialogFragment")
            startMeetingFragment.let {
                it.setMeetingDetails(
                    joinMeetingDetails,
                    object : StartMeetingDialogFragment.NetworkErrorListener {
                        override fun onError(error: NetworkError) {}
                    })
                it.setStyle(DialogFragment.STYLE_NORMAL, R.style.Theme_App_NewUi)
            }
        }
    }

    fun meetingDeletedSuccessfully(
        meetingDeletedEvent: MeetingInfoStateEvent.MeetingDeletedStateEvent, actualStateDate: String
    ) {


        // Computed from the occurrence's start date before any deletion work, and used only for
        // the future-occurrence decision below.
        val isMeetingOccuredToday =
            DateUtils.isToday(DateTimeUtility.getLongTime(actualStateDate))
        // Posts true to the shared repository's refresh flag so observers of the meetings list can
        // reload after the deletion.
        MeetingsRepository.getInstance().refreshMeetingsMutableLiveData.postValue(true)
        if (PermissionUtil.hasCalendarPermissionGranted(context)) {
            val calendarHelper = EventDeleteHandler(this.context)
            // Calendar entries change only when permission is granted. "all" removes every event
            // for the meeting, "current" depends on isRecurring, and any other mDelete value
            // leaves the calendar untouched.
            if (meetingDeletedEvent.mDelete == "all") {
                calendarHelper.deleteAllEvents(meetingDeletedEvent.meetingId)
            } else if (meetingDeletedEvent.mDelete == "current") {
                handleDeletedMeetingEvent(
                    calendarHelper, meetingDeletedEvent.meetingId, meetingDeletedEvent.isRecurring
                )
            }
        }
        // The same deletion event also handles declines, which get their own success toast.
        if (meetingDeletedEvent.isDecline) {
            val toastMessage = context.getString(R.string.meeting_declined_success)
            showToastAtPosition(toastMessage, false, R.color.positive_green)
        }
        // For example, a recurring meeting deleted with "all" whose occurrence date is tomorrow
        // asks the listener to cancel future occurrences. The same meeting dated today does not.
        if (shouldCancelFutureOccurrences(
                isMeetingOccuredToday, meetingDeletedEvent.isRecurring, meetingDeletedEvent.mDelete
            )
        ) {
            editMeetingListener.onCancelFutureOccurrences()
        }
        // Runs on every path, so the screen is always closed after a deletion event.
        onBack()


    }

    private fun handleDeletedMeetingEvent(
        calendarHelper: EventDeleteHandler, meetingId: String?, isCurrentEvent: Boolean
    ) {
        // Callers pass isRecurring as isCurrentEvent. A recurring meeting loses only its current
        // event, while a non-recurring one has all its events removed. A null meetingId becomes an
        // empty string.
        if (isCurrentEvent) {
            calendarHelper.deleteCurrentEvent(meetingId.orEmpty())
        } else {
            calendarHelper.deleteAllEvents(meetingId.orEmpty())
        }
    }

    private fun shouldCancelFutureOccurrences(
        isMeetingOccuredToday: Boolean, isCurrentEvent: Boolean, mDelete: String?
    ): Boolean {
        // All three must hold. Any of today's date, a non-recurring meeting or an mDelete other
        // than "all" returns false.
        return !isMeetingOccuredToday && isCurrentEvent && "all" == mDelete
    }

    fun isHost(meetingDetails: MeetingDetails): Boolean {
        // A missing stored owner id is passed as an empty string.
        return MeetingInfoUiHelper.isHost(meetingDetails, meetingInfoViewModel.sharedPreferencesManager.getOwnerId ?: "")
    }

    private fun getInvitationTopic(meetingInfo: MeetingDetails): String? {
        // Only an empty topic falls back to title. A null topic makes the comparison null == true,
        // which is false, so null is returned. A non-empty topic is returned unchanged.
        return if (meetingInfo.topic?.isEmpty() == true) meetingInfo.title
        else meetingInfo.topic
    }

    private fun getMeetingShareLink(
        meetingUrl: String?, lorlaNiaId: String, lorlaNiaPin: String
    ): String? {
        // For example, a null or "" meetingUrl yields the URL built by MeetingHelper from the id
        // and pin. Any other value is returned unchanged.
        return if (meetingUrl.isNullOrEmpty()) MeetingHelper.getMeetingShareUrl(
            lorlaNiaId, lorlaNiaPin
        )
        else meetingUrl
    }

    private fun canInviteLorlaNiaContacts(): Boolean =
        TenantConfig.getTenantConfig().contacts.enabled

    fun showToastAtPosition(toastMessage: String, isError: Boolean, color: Int) {
        // color is a colour resource id, resolved to a colour value through getColor. Every toast
        // from this helper appears at the bottom.
        CustomView.showToastAtPosition(
            LayoutInflater.from(context), context, toastMessage, Gravity.BOTTOM, isError, color.getColor(context)
        )
    }

    private fun addDataToBundle(
        stateEvent: MeetingInfoStateEvent.RoomDetailsStateEvent
    ): Bundle {
        return Bundle().apply {
            // The user's full name is built once and reused for the userName, joiningName and
            // mGroupName fields.
            val name = HelperUtility.getFullNameOfLocalSyncContact(
                meetingInfoViewModel.sharedPreferencesManager.getName,
                meetingInfoViewModel.sharedPreferencesManager.getLastName,
                context
            )
            val addAndTransferData = AddOrTransferCallModel(
                userId = stateEvent.decodeShortUrlResponse.userId,
                hash = stateEvent.decodeShortUrlResponse.decodeShortRoomDetails?.let {
                    // The hash query parameter of the room URL; null when the
                    // response has no room details.
                    HelperUtility.extractMeetingQueryParams(it.roomUrl).hash
                },
                pin = stateEvent.joinMeetingDetails.pin,
                extension = stateEvent.joinMeetingDetails.extension,
                userName = name,
                topic = stateEvent.decodeShortUrlResponse.topic,
                joiningName = name,
                mGroupName = name,
                isWaitingRoom = stateEvent.decodeShortUrlResponse.isWaitingRoom ?: false,
                legacyConnect = stateEvent.decodeShortUrlResponse.legacyConnect
            )
            // The model is stored under "addOrTransferCallModel", the only entry in the bundle
            // that becomes AddOrTransferCallFragment's arguments.
            putParcelable("addOrTransferCallModel", addAndTransferData)
        }
    }
}
