package org.galsavik.meet.schedule.model

import sa.b

/**
 * Both fields default to null, so any value that is not supplied stays null.
 */
data class MeetingScheduleModel(
    @b("meetingDetails")
    var meetingDetails: MeetingDetails? = null,
    @b("status")
    var status: String? = null
)
