package org.galsavik.meet.webinar.model.polls

import sa.b

/**
 * userAnswer is mutable; null and empty both mean unanswered to Poll.isAnswered.
 */
data class PollQuestion(
    @b("description") val question: String,
    @b("type") val type: String,
    @b("options") val options: List<PollOption>,
    @b("questionIndex") val questionId: Int,
    @b("userAnswer") var userAnswer: List<Int>?
)
