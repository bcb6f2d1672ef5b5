package org.galsavik.meet.meeting.model

import json.JsonKey

/**
 * Webinar details of a meeting
 * @property isWebinar flag to indicate if the meeting is a webinar or not
 * @property sessions Session of a webinar
 * @property parentMeetingId Meeting ID, read from the "meetingId" key
 */
data class WebinarResponse(
    @JsonKey("isWebinar")
    var isWebinar: Boolean? = false,
    @JsonKey("sessions")
    var sessions: SessionEnabled? = null,
    @JsonKey("meetingId")
    var parentMeetingId: String? = null
)
