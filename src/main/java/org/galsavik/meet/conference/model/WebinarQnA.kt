package org.galsavik.meet.conference.model

import json.JsonKey

/**
 * count is held separately and is not derived from the size of questions.
 */
data class WebinarQnA (
    @JsonKey("count")
    var count: Int? = null,

    @JsonKey("questions")
    var questions: List<Questions>? = null
)
