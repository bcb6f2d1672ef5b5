package org.galsavik.meet.planmeeting.viewModel

import java.util.Calendar
import org.galsavik.meet.dashboard.compose.model.RepeatMeetingData
import org.galsavik.meet.libraries.compose_core_ui.compose.event.StateEventWithContent
import org.galsavik.meet.libraries.compose_core_ui.compose.event.consumed
import org.galsavik.meet.network.models.UserInfo
import org.galsavik.meet.planmeeting.data.source.remote.dto.DeclinedUser
import org.galsavik.meet.planmeeting.model.AdvancedOption
import org.galsavik.meet.planmeeting.model.MeetingInfoArguments
import org.galsavik.meet.planmeeting.model.MeetingTime

/*
 * Data class that captures UI state
 */
data class PlanMeetingUiState(
    val isUpdate:Boolean,
    val meetingTopic: String,
    val meetingStartDateTime: Calendar,
    val meetingDuration: MeetingTime,
    val isVisibleMeetingFrequency: Boolean,
    val isUpdateCurrent: Boolean = false,
    val repeatMeetingData: RepeatMeetingData,
    val coHostList: LinkedHashMap<String, Any> = linkedMapOf(),
    val inviteParticipantList: LinkedHashMap<String, Any> = linkedMapOf(),
    val declinedUserList:List<DeclinedUser> = arrayListOf(),
    val meetingSettings: AdvancedOption,
    val dialog: PlanMeetingDialogs? = null,
    val launchMeetingInfoScreen: StateEventWithContent<MeetingInfoArguments> = consumed(),
    val isOnBehalfOfHostSelected: Boolean = false,
    val isMyselfAndOnBehalfOfHostClickEnabled: Boolean = true,
    val scheduleOnBehalfList: List<UserInfo> = emptyList(),
    val hostList: LinkedHashMap<String, Any> = linkedMapOf()
)
