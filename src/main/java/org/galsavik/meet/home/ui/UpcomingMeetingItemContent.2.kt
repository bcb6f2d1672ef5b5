package org.galsavik.meet.home.ui

import android.content.Context
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import org.galsavik.meet.home.model.MeetingData
import org.galsavik.meet.home.model.UpcomingOngoingMeetingData
import org.galsavik.meet.schedule.model.MeetingDetails

@Composable
private fun UpcomingMeetingItemContent(
    items: List<MeetingDetails>,
    widthFraction: Float,
    upcomingMeetingData: UpcomingOngoingMeetingData,
    context: Context,
    ownerId: String,
    onViewAllMeetings: () -> Unit,
    onStartJoinMeeting: (MeetingDetails) -> Unit,
    parentScope: LazyItemScope,
    index: Int,
) {
    // A widthFraction of 0.9 makes each item 90% of the parent's width.
    UpcomingMeetingItem(
        parentScope.run { Modifier.fillParentMaxWidth(widthFraction) },
        MeetingData(
            items[index],
            index,
            upcomingMeetingData.items.size,
        ),
        context,
        ownerId,
        onViewAllMeetings,
        onStartJoinMeeting,
    )
}
