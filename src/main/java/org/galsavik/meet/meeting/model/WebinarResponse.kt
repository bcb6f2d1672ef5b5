package org.galsavik.meet.meeting.model

import com.google.gson.annotations.SerializedName

/**
 * Webinar details of a meeting
 * @property isWebinar flag to indicate if the meeting is a webinar or not
 * @property sessions Session of a webinar
 * @property parentMeetingId Meeting ID, read from the "meetingId" key
 */
data class WebinarResponse(
    @SerializedName("isWebinar")
    var isWebinar: Boolean? = false,
    @SerializedName("sessions")
    var sessions: SessionEnabled? = null,
    @SerializedName("meetingId")
    var parentMeetingId: String? = null
)
