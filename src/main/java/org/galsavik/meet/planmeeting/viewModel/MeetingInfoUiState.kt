package org.galsavik.meet.planmeeting.viewModel

import org.galsavik.meet.libraries.compose_core_ui.compose.event.StateEventWithContent
import org.galsavik.meet.libraries.compose_core_ui.compose.event.consumed
import org.galsavik.meet.planmeeting.model.CoHostAddedEvent
import org.galsavik.meet.planmeeting.model.MeetingRecording
import org.galsavik.meet.schedule.model.MeetingDetails
import org.galsavik.meet.schedule.model.Participants

/**
 * Represents the UI state for the meeting information screen.
 *
 * @property hasInternetConnection Whether the device has an internet connection.
 * @property isLoading Whether the screen is in a loading state.
 * @property isFetchingMeetingDetails Whether meeting details are being fetched.
 * @property meetingDetails The meeting details.
 * @property meetingActualStartDate The actual start date of the meeting.
 * @property meetingRecordings The list of meeting recordings.
 * @property ownerId The owner ID of the meeting.
 * @property isDeclineEnabled Whether the decline button is enabled.
 * @property coHostAddedEvent The event for when a co-host is added.
 * @property dialogs The dialogs to be displayed.
 * @property removeParticipantDialog The dialog for removing a participant.
 * @property participantsMoreDialog The dialog for showing more participant options.
 * @property recordMeetingDialog The dialog for recording a meeting.
 * @property event The state event with content.
 * @property isUpgradePlanAvailable Whether an upgrade plan is available.
 * @property isFreeTierUser Whether the user is on a free tier plan.
 */
data class MeetingInfoUiState(
    val hasInternetConnection: Boolean = true,
    val isLoading: Boolean = false,
    val isFetchingMeetingDetails: Boolean = false,
    val meetingDetails: MeetingDetails = MeetingDetails(),
    val meetingActualStartDate: String = "",
    val meetingRecordings: List<MeetingRecording> = emptyList(),
    val ownerId: String = "",
    val isDeclineEnabled: Boolean = false,
    var coHostAddedEvent: CoHostAddedEvent? = null,
    val dialogs: MeetingInfoDialogs? = null,
    val removeParticipantDialog: Participants? = null,
    val participantsMoreDialog: Participants? = null,
    val recordMeetingDialog: MeetingRecording? = null,
    val event: StateEventWithContent<MeetingInfoStateEvent> = consumed(),
    val isUpgradePlanAvailable: Boolean = false,
    val isFreeTierUser: Boolean = false
)
