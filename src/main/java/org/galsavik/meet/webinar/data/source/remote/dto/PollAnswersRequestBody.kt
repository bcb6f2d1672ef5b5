/*
 * Wraps PollAnswerRequestBody entries under the single JSON key answers.
 */
package org.galsavik.meet.webinar.data.source.remote.dto

import com.google.gson.annotations.SerializedName

data class PollAnswersRequestBody(
    @SerializedName("answers")
    val answers: List<PollAnswerRequestBody>
)
