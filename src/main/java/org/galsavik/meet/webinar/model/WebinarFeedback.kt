package org.galsavik.meet.webinar.model

import json.JsonKey

/**
 * rateAsAnonymous is non-null and false unless set, and star starts at 0.
 */
data class WebinarFeedback(
    @JsonKey("star")
    var star: Int? = 0,
    @JsonKey("reason")
    var reason: String? = null,
    @JsonKey("description")
    var description: String? = null,
    @JsonKey("rateAsAnonymous")
    var rateAsAnonymous: Boolean = false
)
