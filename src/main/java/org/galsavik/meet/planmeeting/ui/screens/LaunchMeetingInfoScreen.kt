package org.galsavik.meet.planmeeting.ui.screens

import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.material3.Scaffold
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.window.Dialog
import androidx.compose.ui.window.DialogProperties
import androidx.fragment.app.FragmentActivity
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import com.galsavik.meet.lite.R
import java.util.ArrayList
import java.util.LinkedHashMap
import org.galsavik.meet.chat.util.MeetingRecordingDownloadManager
import org.galsavik.meet.libraries.compose_core_ui.compose.JioTopBar
import org.galsavik.meet.libraries.compose_core_ui.compose.dialog.ProgressDialog
import org.galsavik.meet.libraries.compose_core_ui.compose.event.EventEffect
import org.galsavik.meet.meeting.compose.model.MeetingInfoArgs
import org.galsavik.meet.meeting.utils.hasMeetingEnded
import org.galsavik.meet.meeting.utils.isNotRepeatMeeting
import org.galsavik.meet.planmeeting.model.DeclineMeetingOption
import org.galsavik.meet.planmeeting.ui.MeetingInfoUiHelper
import org.galsavik.meet.planmeeting.ui.helper.MeetingInfoHelper
import org.galsavik.meet.planmeeting.ui.model.MeetingInviteParticipantArgs
import org.galsavik.meet.planmeeting.util.EditMeetingListener
import org.galsavik.meet.planmeeting.viewModel.MeetingInfoDialogs
import org.galsavik.meet.planmeeting.viewModel.MeetingInfoViewModel
import org.galsavik.meet.sharemeeting.InvitationTemplateBuilder
import org.galsavik.meet.sharemeeting.JioInvitationTemplateBuilder

/**
 * The meeting info screen (MeetingInfoFragment's content): the meeting card with its actions,
 * participants and recordings, and the dialogs the view model opens. The view model's one-shot
 * events are carried out by MeetingInfoHelper; onBack closes the screen.
 */
@Composable
fun LaunchMeetingInfoScreen(
    activity: FragmentActivity,
    meetingInfoArgs: MeetingInfoArgs,
    recordingDownloadManager: MeetingRecordingDownloadManager?,
    invitationTemplateBuilder: InvitationTemplateBuilder?,
    jioInvitationTemplateBuilder: JioInvitationTemplateBuilder?,
    editMeetingListener: EditMeetingListener,
    meetingInfoViewModel: MeetingInfoViewModel = hiltViewModel(),
    onBack: () -> Unit
) {
    val uiState = meetingInfoViewModel.uiState.collectAsStateWithLifecycle().value
    val helper = remember(meetingInfoViewModel) {
        MeetingInfoHelper(
            activity,
            meetingInfoViewModel,
            editMeetingListener,
            invitationTemplateBuilder,
            jioInvitationTemplateBuilder,
            onBack
        )
    }
    // Calendar access asked from the add-to-calendar action; granted, the meeting is added.
    val calendarPermissionLauncher = rememberLauncherForActivityResult(
        ActivityResultContracts.RequestMultiplePermissions()
    ) { granted ->
        if (granted.isNotEmpty() && granted.values.all { it }) {
            helper.addCalendarEvent()
        }
    }
    LaunchedEffect(meetingInfoArgs) {
        helper.onInitialize(meetingInfoArgs, recordingDownloadManager, calendarPermissionLauncher)
    }
    DisposableEffect(recordingDownloadManager) {
        onDispose { recordingDownloadManager?.unregisterReceiver(activity) }
    }
    EventEffect(
        event = uiState.event,
        onConsumed = meetingInfoViewModel::onConsumedEvent,
        action = { helper.observeMeetingInfoEvents(it, uiState.meetingDetails, uiState.meetingActualStartDate) }
    )

    val isShowParticipants = remember { mutableStateOf(true) }
    val hostId = with(MeetingInfoUiHelper) { uiState.meetingDetails.hostId() }
    val invitedParticipants = with(MeetingInfoUiHelper) { uiState.meetingDetails.participants.participantListByHostOnTop(hostId) }
    Scaffold(
        topBar = {
            JioTopBar(
                title = stringResource(R.string.meeting_details),
                navigationBackClick = onBack,
            )
        },
        content = { padding ->
            LazyColumn(modifier = Modifier.fillMaxSize().padding(padding)) {
                item { MeetingInfoCardItem(uiState, helper) }
                item {
                    RecordingsAndParticipantsItem(
                        isShowRecording = uiState.meetingRecordings.isEmpty(),
                        invitedParticipants = invitedParticipants,
                        uiState = uiState,
                        hostId = hostId,
                        meetingInfoHelper = helper,
                        isShowParticipants = isShowParticipants
                    )
                }
                if (isShowParticipants.value) {
                    items(invitedParticipants.size) { index ->
                        ParticipantListItem(index, invitedParticipants, hostId, uiState, meetingInfoViewModel)
                    }
                } else {
                    items(uiState.meetingRecordings.size) { index ->
                        RecordingListItem(index, uiState, helper, meetingInfoViewModel)
                    }
                }
            }
        }
    )

    if (uiState.isLoading) {
        ProgressDialog(message = stringResource(R.string.meeting_details))
    }
    uiState.removeParticipantDialog?.let { participant ->
        RemoveParticipantDialog(
            onConfirm = { meetingInfoViewModel.removeParticipant(participant) },
            onDismiss = { meetingInfoViewModel.confirmRemoveParticipantDialog(null) }
        )
    }
    uiState.participantsMoreDialog?.let { participant ->
        MeetingParticipantOptionBottomSheet(
            participant = participant,
            isHost = helper.isHost(uiState.meetingDetails),
            isMeetingEnded = uiState.meetingDetails.hasMeetingEnded(),
            helper = helper
        )
    }
    uiState.recordMeetingDialog?.let { recording ->
        MeetingRecordOptionBottomSheet(recording, recordingDownloadManager, meetingInfoViewModel)
    }
    MeetingInfoScreenDialogs(uiState.dialogs, meetingInfoViewModel, editMeetingListener)
}

/**
 * The cancel, decline and edit-which-occurrence dialogs. For one of a series the user picks
 * this occurrence ("current") or the whole series ("all").
 */
@Composable
private fun MeetingInfoScreenDialogs(
    dialog: MeetingInfoDialogs?,
    meetingInfoViewModel: MeetingInfoViewModel,
    editMeetingListener: EditMeetingListener
) {
    val uiState = meetingInfoViewModel.uiState.collectAsStateWithLifecycle().value
    val meetingDetails = uiState.meetingDetails
    val isRecurring = !meetingDetails.isNotRepeatMeeting()
    val onDismiss = { meetingInfoViewModel.setDialog(null) }
    fun seriesOption(option: MeetingInfoOption) =
        if (isRecurring && option == MeetingInfoOption.JustThisOne) "current" else "all"
    when (dialog) {
        MeetingInfoDialogs.DELETE_MEETING_DIALOG -> MeetingInfoDialog(
            params = MeetingInfoDialogParams(
                title = stringResource(R.string.delete_meeting),
                description = stringResource(R.string.this_is_one_appointment_in_a_series),
                message = "",
                dismissText = R.string.no,
                confirmText = R.string.yes,
                selectedOption = MeetingInfoOption.JustThisOne,
                isVisibleRepeatMeetingOptions = isRecurring,
                isVisibleMessage = false
            ),
            onDismiss = onDismiss,
            onConfirm = { meetingInfoViewModel.deleteMeeting(seriesOption(it), isRecurring) }
        )

        MeetingInfoDialogs.DECLINE_MEETING_DIALOG -> MeetingInfoDialog(
            params = MeetingInfoDialogParams(
                title = stringResource(R.string.decline_meeting),
                description = stringResource(R.string.this_is_one_appointment_in_a_series),
                message = stringResource(R.string.meeting_decline_message),
                dismissText = R.string.dont_delcline,
                confirmText = R.string.decline,
                selectedOption = MeetingInfoOption.JustThisOne,
                isVisibleRepeatMeetingOptions = isRecurring,
                isVisibleMessage = true
            ),
            onDismiss = onDismiss,
            onConfirm = { meetingInfoViewModel.declineMeeting(seriesOption(it), isRecurring) }
        )

        MeetingInfoDialogs.EDIT_MEETING_DIALOG -> MeetingInfoDialog(
            params = MeetingInfoDialogParams(
                title = stringResource(R.string.edit_meeting),
                description = stringResource(R.string.this_is_one_appointment_in_a_series),
                message = "",
                dismissText = R.string.cancel,
                confirmText = R.string.edit_meeting,
                selectedOption = MeetingInfoOption.JustThisOne,
                isVisibleRepeatMeetingOptions = true,
                isVisibleMessage = false
            ),
            onDismiss = onDismiss,
            onConfirm = {
                meetingInfoViewModel.setDialog(null)
                val declined = with(MeetingInfoUiHelper) { meetingDetails.participants.declinedParticipantIdList() }
                editMeetingListener.editMeeting(
                    true,
                    meetingDetails,
                    ArrayList(declined),
                    DeclineMeetingOption(isRecurring, seriesOption(it)),
                    uiState.meetingActualStartDate
                )
            }
        )

        MeetingInfoDialogs.INVITE_PARTICIPANT_SCREEN -> Dialog(
            onDismissRequest = onDismiss,
            properties = DialogProperties(usePlatformDefaultWidth = false)
        ) {
            val allowOrganisationOnly = meetingDetails.advancedOptions?.allowMyOrganizationOnly ?: false
            val isRestricted = meetingDetails.advancedOptions?.isRestrictedMeeting ?: false
            LaunchMeetingInviteParticipantScreen(
                arguments = MeetingInviteParticipantArgs(
                    isAddCoHost = false,
                    selectedContactList = LinkedHashMap<String, Any>(meetingDetails.participants.filter { it.userId != null }
                        .associateBy { it.userId!! }),
                    allowParticipantsOnlyFromMyOrganisation = allowOrganisationOnly,
                    isRestrictedMeeting = isRestricted
                ),
                onSave = { meetingInfoViewModel.inviteParticipants(it) }
            )
        }

        else -> {}
    }
}
