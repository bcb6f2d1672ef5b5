package org.galsavik.meet.webinar.data.source.remote.dto

import sa.b

/**
 * Pairs one question with the option ints chosen; the list may be empty.
 */
data class PollAnswerRequestBody(
    @b("questionIndex")
    val questionId: Int,
    @b("options")
    val selectedOptions: List<Int>
)
