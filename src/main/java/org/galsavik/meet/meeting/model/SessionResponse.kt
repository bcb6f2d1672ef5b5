package org.galsavik.meet.meeting.model

import org.galsavik.meet.schedule.model.MeetingDetails
import sa.b

/**
 * All three properties are non-null with no defaults, so every construction must supply them.
 */
data class SessionResponse(

    @b("meetingDetails")
    var meetingDetails: MeetingDetails,

    @b("speakers")
    var sessionSpeakers: List<SessionSpeakers>,

    @b("sessions")
    var sessions: List<Sessions>

)
