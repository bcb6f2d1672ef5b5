/*
 * Renders, after an 18-unit gap, the section header above the recordings or participants as a lazy
 * list item. isShowRecording picks which header appears. A tab click in the recording header
 * writes into the isShowParticipants state held by the caller.
 */
package org.galsavik.meet.planmeeting.ui.screens

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier

import org.galsavik.meet.libraries.compose_core_ui.compose.screen.VerticalSpace

import org.galsavik.meet.planmeeting.ui.MeetingInfoUiHelper
import org.galsavik.meet.planmeeting.ui.helper.MeetingInfoHelper
import org.galsavik.meet.planmeeting.viewModel.MeetingInfoUiState
import org.galsavik.meet.schedule.model.Participants

@Composable
fun LazyItemScope.RecordingsAndParticipantsItem(
    isShowRecording: Boolean,
    invitedParticipants: List<Participants>,
    uiState: MeetingInfoUiState,
    hostId: String,
    meetingInfoHelper: MeetingInfoHelper,
    isShowParticipants: MutableState<Boolean>
) {
    VerticalSpace(18)

    // When false, the tabbed recording header is shown; when true, the participants header is
    // shown, with a host check and an invite-more action.
    if (!isShowRecording)
        RecordingHeader(
            participants = invitedParticipants,
            recordings = uiState.meetingRecordings,
            hostId = hostId,
            onTabClick = remember { { show: Boolean -> isShowParticipants.value = show } }
        )
    else
        ParticipantsHeader(
            participants = invitedParticipants,
            isHost = MeetingInfoUiHelper.isHost(uiState.meetingDetails, uiState.ownerId),
            onInviteMoreFlow = meetingInfoHelper::inviteMoreFlow
        )
}
