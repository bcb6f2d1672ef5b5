/*
 * Lazy-list item renderer that draws the participant at the given index of declinedParticipants
 * through ParticipantItem. It passes the host id, the owner id from uiState, and the view model's
 * setParticipantsMoreDialog as the more-options callback.
 */
package org.galsavik.meet.planmeeting.ui.screens

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import org.galsavik.meet.planmeeting.viewModel.MeetingInfoUiState
import org.galsavik.meet.planmeeting.viewModel.MeetingInfoViewModel
import org.galsavik.meet.schedule.model.Participants

private class MeetingInfoParticipantItem(
    private val declinedParticipants: List<Participants>,
    private val hostId: String,
    private val uiState: MeetingInfoUiState,
    private val meetingInfoViewModel: MeetingInfoViewModel
) {
    @Composable
    operator fun invoke(item: LazyItemScope, index: Int) {
        // The first parameter keeps its default value
        ParticipantItem(
            participant = declinedParticipants[index],
            hostId = hostId,
            ownerId = uiState.ownerId,
            onMoreDialog = meetingInfoViewModel::setParticipantsMoreDialog
        )
    }
}
