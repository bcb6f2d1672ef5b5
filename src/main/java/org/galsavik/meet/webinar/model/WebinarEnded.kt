package org.galsavik.meet.webinar.model

import json.JsonKey

/**
 * All fields default to null, so any of them may be absent.
 */
data class WebinarEnded(
    @JsonKey("event")
    var event: String? = null,
    @JsonKey("data")
    var data: WebinarEndedData? = null
)
