/*
 * Renders the meeting link or ID entry as one lazy-list item. This section has no visibility flag,
 * so invoke always draws MeetingLinkOrIdField with the stored state and listener.
 */
package org.galsavik.meet.meeting.ui

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable

import org.galsavik.meet.home.model.JoinMeetingUIState
import org.galsavik.meet.meeting.utils.JoinMeetingFragmentListener

/**
 * Combined field for meeting link or ID.
 */
internal class JoinMeetingContentMeetingLink(
    val uiState: JoinMeetingUIState,
    val listener: JoinMeetingFragmentListener

) {
    @Composable
    operator fun invoke(scope: LazyItemScope) {
        MeetingLinkOrIdField(uiState, listener)
    }


}
