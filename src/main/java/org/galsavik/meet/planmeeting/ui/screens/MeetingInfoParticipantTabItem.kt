/*
 * Lazy-list item renderer that shows the participant tab's bottom view only while
 * isShowParticipants is true. It hands that view the host flag, the participant count and the
 * helper's inviteMoreFlow as its action.
 */
package org.galsavik.meet.planmeeting.ui.screens

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import org.galsavik.meet.planmeeting.ui.helper.MeetingInfoHelper

private class MeetingInfoParticipantTabItem(
    private val isShowParticipants: MutableState<Boolean>,
    private val isHost: Boolean,
    private val participantCount: Int,
    private val meetingInfoHelper: MeetingInfoHelper
) {
    @Composable
    operator fun invoke(item: LazyItemScope) {
        // Reading the MutableState here makes Compose recompose this item when the flag changes.
        if (isShowParticipants.value) {
            ParticipantTabBottomView(
                isHost,
                participantCount,
                meetingInfoHelper::inviteMoreFlow
            )
        }
    }
}
