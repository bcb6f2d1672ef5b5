package org.galsavik.meet.meeting.model

import org.galsavik.meet.schedule.model.MeetingDetails
import sa.b

/**
 * The list is non-null, and the property name differs from its key.
 */
data class DashboardMeetings(
    @b("dashboardMeetings")
    val meetingDetails: List<MeetingDetails>
)
