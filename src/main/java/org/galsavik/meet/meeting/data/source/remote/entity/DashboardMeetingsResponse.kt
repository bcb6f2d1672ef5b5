package org.galsavik.meet.meeting.data.source.remote.entity

import sa.b

/**
 * Holds the dashboard meeting entries; the list itself is declared non-null.
 */
data class DashboardMeetingsResponse(
    @field:b("dashboardMeetings")
    val dashboardMeetings: List<DashboardMeetings>,
)
