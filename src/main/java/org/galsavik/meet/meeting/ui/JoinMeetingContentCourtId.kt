/*
 * Renders the court ID section as one lazy-list item. When uiState.showCourtID is true, invoke
 * draws CourtIDField with the stored state and listener; when it is false, invoke draws nothing.
 */
package org.galsavik.meet.meeting.ui

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable

import org.galsavik.meet.home.model.JoinMeetingUIState
import org.galsavik.meet.meeting.utils.JoinMeetingFragmentListener

/**
 * Both properties are vals, so a new instance is needed to show changed state.
 */
internal class JoinMeetingContentCourtId(
    val uiState: JoinMeetingUIState,
    val listener: JoinMeetingFragmentListener

) {
    @Composable
    operator fun invoke(scope: LazyItemScope) {
        if (uiState.showCourtID) {
            CourtIDField(uiState, listener)
        }
    }


}
