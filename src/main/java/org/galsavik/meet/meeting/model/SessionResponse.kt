/*
 * Gson model grouping one meeting's details with its speaker and session lists.
 */
package org.galsavik.meet.meeting.model

import org.galsavik.meet.schedule.model.MeetingDetails
import com.google.gson.annotations.SerializedName

/**
 * The JSON key speakers fills sessionSpeakers, and the other keys match their property names.
 */
data class SessionResponse(

    @SerializedName("meetingDetails")
    var meetingDetails: MeetingDetails,

    @SerializedName("speakers")
    var sessionSpeakers: List<SessionSpeakers>,

    @SerializedName("sessions")
    var sessions: List<Sessions>

)
