/*
 * Search callback that first tells the view model the query text. It then filters
 * uiState.scheduleOnBehalf by name on its own side and publishes the matches into a Compose
 * MutableState that the caller reads.
 */
package org.galsavik.meet.planmeeting.ui.screens

import androidx.compose.runtime.MutableState
import org.galsavik.meet.network.models.UserInfo
import org.galsavik.meet.planmeeting.viewModel.MeetingInviteParticipantUiState
import org.galsavik.meet.planmeeting.viewModel.MeetingInviteParticipantViewModel

private class LaunchMeetingAddHostSearchListener(
    private val meetingInviteParticipantViewModel: MeetingInviteParticipantViewModel,
    private val uiState: MeetingInviteParticipantUiState,
    private val filteredResult: MutableState<List<UserInfo>>
) : (String) -> Unit {
    override fun invoke(it: String) {
        meetingInviteParticipantViewModel.onSearch(it)
        val data = mutableListOf<UserInfo>()
        uiState.scheduleOnBehalf.iterator().forEach { user ->
            if (user.name.contains(it, true)) {
                data.add(user)
            }
        }
        // Assigning a new list replaces all earlier results at once.
        filteredResult.value = data
    }
}
