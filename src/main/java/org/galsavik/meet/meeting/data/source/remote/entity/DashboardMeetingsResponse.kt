/*
 * Wraps the JSON object whose dashboardMeetings array Gson reads into DashboardMeetings items.
 */
package org.galsavik.meet.meeting.data.source.remote.entity

import com.google.gson.annotations.SerializedName

data class DashboardMeetingsResponse(
    @field:SerializedName("dashboardMeetings")
    val dashboardMeetings: List<DashboardMeetings>,
)
