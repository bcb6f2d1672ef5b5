package org.galsavik.meet.home.ui

import android.content.Context
import androidx.compose.runtime.Composable
import org.galsavik.meet.home.model.MeetingData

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
