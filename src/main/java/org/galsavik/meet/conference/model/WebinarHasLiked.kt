package org.galsavik.meet.conference.model

import json.JsonKey

/**
 * liked defaults to null, so a missing value reads as null, not false.
 */
data class WebinarHasLiked (
    @JsonKey("liked")
    var liked: Boolean? = null,

    @JsonKey("type")
    var type: String? = null
)
