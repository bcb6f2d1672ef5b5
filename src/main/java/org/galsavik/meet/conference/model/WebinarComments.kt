package org.galsavik.meet.conference.model

import json.JsonKey

/**
 * This is a plain class, not data, so equality is by identity and there is no copy().
 */
class WebinarComments (

    @JsonKey("count")
    var count: Int? = null,

    @JsonKey("comments")
    var comments: List<Comments>? = null
)
