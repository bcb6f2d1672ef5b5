package org.galsavik.meet.webinar.model

import json.JsonKey

/**
 * likesCount is nullable despite its default of 0, so callers handle null.
 */
data class LikeCountSocketModel(
    @JsonKey("likesCount")
    var likesCount: Int? = 0,

    @JsonKey("meetingId")
    var meetingId: String? = null
)
