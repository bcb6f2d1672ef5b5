/*
 * Renders one invited participant as a lazy list item, chosen by index, with the row's
 * more-options action wired to the view model.
 */
package org.galsavik.meet.planmeeting.ui.screens

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable

import org.galsavik.meet.planmeeting.viewModel.MeetingInfoUiState
import org.galsavik.meet.planmeeting.viewModel.MeetingInfoViewModel
import org.galsavik.meet.schedule.model.Participants

@Composable
fun LazyItemScope.ParticipantListItem(
    index: Int,
    invitedParticipants: List<Participants>,
    hostId: String,
    uiState: MeetingInfoUiState,  // For ownerId
    meetingInfoViewModel: MeetingInfoViewModel  // For setParticipantsMoreDialog
) {
    // index must lie within invitedParticipants, or the lookup throws; ownerId is read from the UI
    // state.
    ParticipantItem(
        participant = invitedParticipants[index],
        hostId = hostId,
        ownerId = uiState.ownerId,
        onMoreDialog = meetingInfoViewModel::setParticipantsMoreDialog
    )
}
