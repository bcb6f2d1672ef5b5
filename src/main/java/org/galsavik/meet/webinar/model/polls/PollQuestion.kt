/*
 * One question with its options; userAnswer is mutable, and Poll.isAnswered treats null or empty
 * as unanswered.
 */
package org.galsavik.meet.webinar.model.polls

import com.google.gson.annotations.SerializedName

data class PollQuestion(
    @SerializedName("description") val question: String,
    @SerializedName("type") val type: String,
    @SerializedName("options") val options: List<PollOption>,
    @SerializedName("questionIndex") val questionId: Int,
    @SerializedName("userAnswer") var userAnswer: List<Int>?
)
