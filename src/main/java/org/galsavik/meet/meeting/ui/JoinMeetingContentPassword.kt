/*
 * Renders the password entry as one lazy-list item. When uiState.showPasswordField is true, invoke
 * draws MeetingPasswordField with the stored state and listener; when it is false, invoke draws
 * nothing.
 */
package org.galsavik.meet.meeting.ui

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable

import org.galsavik.meet.home.model.JoinMeetingUIState
import org.galsavik.meet.meeting.utils.JoinMeetingFragmentListener

/**
 * Password field.
 */
internal class JoinMeetingContentPassword(
    val uiState: JoinMeetingUIState,
    val listener: JoinMeetingFragmentListener

) {
    @Composable
    operator fun invoke(scope: LazyItemScope) {
        if (uiState.showPasswordField) {
            MeetingPasswordField(uiState, listener)
        }
    }


}
