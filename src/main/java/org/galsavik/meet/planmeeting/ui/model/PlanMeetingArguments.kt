/*
 * Builds the arguments for the meeting-planning screen from an optional Bundle. A topic hint is
 * always taken from the preferences through MeetingHelper, and every other value is read from the
 * Bundle under the keys in the companion object. A null Bundle gives an instance that carries only
 * that hint.
 */
package org.galsavik.meet.planmeeting.ui.model

import android.content.Context
import android.os.Build
import android.os.Bundle
import android.os.Parcelable
import com.prolificinteractive.materialcalendarview.CalendarDay
import org.galsavik.meet.network.sharedpreferences.data.SharedPreferencesManager
import org.galsavik.meet.planmeeting.util.MeetingHelper
import org.galsavik.meet.schedule.model.MeetingDetails

/**
 * Only defaultMeetingTopic is required; every other field defaults to null, which marks a value
 * that the Bundle did not supply.
 */
data class PlanMeetingArguments(
    val defaultMeetingTopic: String,
    val meetingDetails: MeetingDetails? = null,
    val selectedCalendarDate: CalendarDay? = null,
    val listDeclinedUserId: ArrayList<String>? = null,
    val editMeetingOption: String? = null,
    val currentDate: String? = null,
) {
    /**
     * Keys under which createInstance looks up the optional values in the incoming Bundle.
     */
    companion object {
        const val EXTRA_UPDATE_PAYLOAD = "EXTRA_UPDATE_PAYLOAD"
        const val EXTRA_DECLINED_USER_IDS = "EXTRA_DECLINED_USER_IDS"
        const val EXTRA_MEETING_ID = "MeetingId"
        const val EXTRA_SELECTED_CALENDAR_DATE = "EXTRA_SELECTED_CALENDAR_DATE"
        const val EXTRA_EDIT_MEETING_OPTION = "EXTRA_EDIT_MEETING_OPTION"
        const val EXTRA_EDIT_MEETING_CURRENT_DATE = "EXTRA_EDIT_MEETING_CURRENT_DATE"
        
        fun createInstance(
            context: Context,
            preferencesManager: SharedPreferencesManager,
            intent: Bundle?,
        ): PlanMeetingArguments {
            // The hint is computed before the null check, so even an empty launch gets a usable
            // default topic.
            val localDefaultMeetingTopic = MeetingHelper.getMeetingTopicHint(
                preferencesManager, context
            )
            
            // With no Bundle, every optional field keeps its null default.
            if (intent == null) {
                return PlanMeetingArguments(localDefaultMeetingTopic)
            }
            
            // Older platforms: a value of another type is treated as absent
            val meetingDetails = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                // On API 33 and newer, the typed overload is used, and a missing key yields null.
                intent.getParcelable(EXTRA_UPDATE_PAYLOAD, MeetingDetails::class.java)
            } else {
                @Suppress("DEPRECATION") (intent.getParcelable<Parcelable>(EXTRA_UPDATE_PAYLOAD) as? MeetingDetails)
            }
            
            val selectedCalendarDate = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                intent.getParcelable(EXTRA_SELECTED_CALENDAR_DATE, CalendarDay::class.java)
            } else {
                @Suppress("DEPRECATION") (intent.getParcelable<Parcelable>(EXTRA_SELECTED_CALENDAR_DATE) as? CalendarDay)
            }
            
            // Bundle getters return null when the key is absent, so each missing extra simply
            // stays null.
            val listDeclinedUserId =
                intent.getStringArrayList(EXTRA_DECLINED_USER_IDS)
            val editMeetingOption =
                intent.getString(EXTRA_EDIT_MEETING_OPTION)
            val currentDate =
                intent.getString(EXTRA_EDIT_MEETING_CURRENT_DATE)
            
            // Named arguments keep each value tied to its own field, even though several of them
            // share a type.
            return PlanMeetingArguments(
                defaultMeetingTopic = localDefaultMeetingTopic,
                meetingDetails = meetingDetails,
                selectedCalendarDate = selectedCalendarDate,
                listDeclinedUserId = listDeclinedUserId,
                editMeetingOption = editMeetingOption,
                currentDate = currentDate
            )
        }
    }
}
