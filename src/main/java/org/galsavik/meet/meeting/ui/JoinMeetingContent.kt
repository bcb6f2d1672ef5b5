/*
 * A callable composable that draws the join screen from the given state, with a listener built
 * from the same fragment, state and state flow.
 */
package org.galsavik.meet.meeting.ui

import androidx.compose.runtime.Composable

import kotlinx.coroutines.flow.StateFlow

import org.galsavik.meet.home.model.JoinMeetingUIState

class JoinMeetingContent(
    private val uiState: JoinMeetingUIState,
    private val fragment: JoinMeetingFragment,
    private val uiStateFlow: StateFlow<JoinMeetingUIState>
){

    @Composable
    operator fun invoke() {
        LaunchJoinMeetingScreen(uiState,JoinMeetingListener(fragment,uiState,uiStateFlow))
    }
}
