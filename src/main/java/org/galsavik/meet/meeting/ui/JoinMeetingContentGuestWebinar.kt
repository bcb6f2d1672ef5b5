/*
 * Renders the guest webinar section as one lazy-list item. When uiState.showGuestWebinarDetails is
 * true, invoke draws GuestWebinarView with the stored state and listener; when it is false, invoke
 * draws nothing.
 */
package org.galsavik.meet.meeting.ui

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable

import org.galsavik.meet.home.model.JoinMeetingUIState
import org.galsavik.meet.meeting.utils.JoinMeetingFragmentListener

internal class JoinMeetingContentGuestWebinar(
    val uiState: JoinMeetingUIState,
    val listener: JoinMeetingFragmentListener
) {
    @Composable
    operator fun invoke(scope: LazyItemScope) {
        if (uiState.showGuestWebinarDetails) {
            GuestWebinarView(uiState, listener)
        }
    }

}
