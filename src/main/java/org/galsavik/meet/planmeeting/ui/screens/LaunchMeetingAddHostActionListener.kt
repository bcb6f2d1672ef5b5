/*
 * Host-picking implementation of the invite-participant listener. Selecting a participant forwards
 * its data and title to the view model's onSelectHost. Group selection, chip removal and search
 * have empty bodies and do nothing here.
 */
package org.galsavik.meet.planmeeting.ui.screens

import org.galsavik.meet.libraries.compose_core_ui.compose.screen.ChipData
import org.galsavik.meet.planmeeting.ui.listeners.MeetingInviteParticipantActionListener
import org.galsavik.meet.planmeeting.viewModel.MeetingInviteParticipantViewModel

class LaunchMeetingAddHostActionListener(
    private val meetingInviteParticipantViewModel: MeetingInviteParticipantViewModel
) : MeetingInviteParticipantActionListener {
    override fun onSelectGroup(data: Any) {
    }

    override fun onRemoveParticipant(chipData: ChipData) {
    }

    override fun onSelectParticipant(
        data: Any,
        title: String
    ) {
        meetingInviteParticipantViewModel.onSelectHost(data, title)
    }

    override fun onSearch(searchText: String) {
    }
}
