/*
 * Renders one lazy-list item: a 12-unit vertical gap, then the meeting info card, built from the
 * stored meeting details and from the fragment's start date and action handler.
 */
package org.galsavik.meet.planmeeting.ui

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import org.galsavik.meet.planmeeting.model.MeetingDetailsData
import org.galsavik.meet.planmeeting.ui.screens.MeetingInfoCard
import org.galsavik.meet.libraries.compose_core_ui.compose.screen.VerticalSpace

internal class MeetingInfoCardItemContent(
    private val meetingDetailsData: MeetingDetailsData,
    private val ownerId: String,
    private val isDeclineEnabled: Boolean,
    private val fragment: MeetingInfoDialogFragment,
) {
    @Composable
    operator fun invoke(item: LazyItemScope) {
        VerticalSpace(12)
        // If the fragment's actualStartDate is null, the card gets an empty string instead. Card
        // actions go back to the fragment's onMeetingAction.
        MeetingInfoCard(
            meetingDetails = meetingDetailsData.meetingDetails,
            ownerId = ownerId,
            isDeclineEnabled = isDeclineEnabled,
            actualStartDate = fragment.actualStartDate ?: "",
            onMeetingAction = fragment::onMeetingAction,
        )
    }
}
