package org.galsavik.meet.meeting.ui

import androidx.compose.runtime.Composable

import bg.t1_2

import org.galsavik.meet.home.model.JoinMeetingUIState

class JoinMeetingContent(
    private val uiState: JoinMeetingUIState,
    private val fragment: JoinMeetingFragment,
    private val uiStateFlow: t1_2<JoinMeetingUIState>
){

    @Composable
    operator fun invoke() {
        // A new listener is built on each recomposition around the current uiState snapshot.
        LaunchJoinMeetingScreen(uiState,JoinMeetingListener(fragment,uiState,uiStateFlow))
    }
}
