/*
 * Zero-argument action that hands the save callback the values of uiState.selectedHostList that
 * are UserInfo.
 */
package org.galsavik.meet.planmeeting.ui.screens

import org.galsavik.meet.network.models.UserInfo
import org.galsavik.meet.planmeeting.viewModel.MeetingInviteParticipantUiState

private class LaunchMeetingAddHostSaveSelectedAction(
    private val onSave: (List<UserInfo>?) -> Unit,
    private val uiState: MeetingInviteParticipantUiState
) : () -> Unit {
    override fun invoke() {
        // Values that are not UserInfo are dropped, and an empty map gives an empty list rather
        // than null.
        onSave(uiState.selectedHostList.values.filterIsInstance<UserInfo>())
    }
}
