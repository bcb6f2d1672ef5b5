package org.galsavik.meet.webinar.data.source.remote.dto

import sa.b

/**
 * Groups several answer bodies so they travel together in one list.
 */
data class PollAnswersRequestBody(
    @b("answers")
    val answers: List<PollAnswerRequestBody>
)
