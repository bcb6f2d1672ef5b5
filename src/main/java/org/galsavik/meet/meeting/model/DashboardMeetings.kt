/*
 * Gson wrapper that maps the JSON dashboardMeetings array to a list of MeetingDetails.
 */
package org.galsavik.meet.meeting.model

import org.galsavik.meet.schedule.model.MeetingDetails
import com.google.gson.annotations.SerializedName

data class DashboardMeetings(
    @SerializedName("dashboardMeetings")
    val meetingDetails: List<MeetingDetails>
)
