package org.galsavik.meet.conference.model

import json.JsonKey

/**
 * All four IDs are required and non-null, and none has a default.
 */
data class VCEndRequestBody(
    @JsonKey("meetingId")
    val meetingId: String,
    @JsonKey("roomID")
    val roomID: String,
    @JsonKey("participantID")
    val participantID: String,
    @JsonKey("historyId")
    val historyId: String
)
