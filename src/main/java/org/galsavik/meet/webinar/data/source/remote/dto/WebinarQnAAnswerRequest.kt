package org.galsavik.meet.webinar.data.source.remote.dto

import sa.b

/**
 * answerLive is Boolean?, so null is a third state besides true and false.
 */
data class WebinarQnAAnswerRequest(
    @b("answer")
    var answer: String?,
    @b("answerLive")
    var answerLive: Boolean?
)
