package org.galsavik.meet.webinar.model

import json.JsonKey

/**
 * meetingId defaults to null, so a bare instance names no meeting.
 */
data class WebinarEndedData(
    @JsonKey("meetingId") var meetingId: String? = null
)
