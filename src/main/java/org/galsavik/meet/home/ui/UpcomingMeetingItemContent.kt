package org.galsavik.meet.home.ui

import android.content.Context
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import org.galsavik.meet.home.model.MeetingData
import org.galsavik.meet.home.model.UpcomingOngoingMeetingData
import org.galsavik.meet.schedule.model.MeetingDetails

//UpcomingMeetingItem content lambda
internal class UpcomingMeetingItemContent(private val data: MeetingData, private val context: Context,
                                 private val ownerId: String, private val onViewAllMeetings: (() -> Unit),
                                 private val onStartJoinMeeting : ((String) -> Unit)) : @Composable ()->Unit{

    @Composable
    override fun invoke(){
        // Details, time and action are composed in this order.
        MeetingDetails(data, context, ownerId)
        // Null start or end times become empty strings, so MeetingTime gets non-null values.
        MeetingTime(
            context,
            startTime = data.item.startTime ?: "",
            endTime = data.item.endTime ?: ""
        )
        MeetingAction(
            data.item,
            ownerId,
            context,
            onViewAllMeetings,
            onStartJoinMeeting
        )
    }
}

/**
 * One card of the upcoming-meetings row: the meeting at index, sized to widthFraction of the row.
 */
@Composable
internal fun UpcomingMeetingListItem(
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
