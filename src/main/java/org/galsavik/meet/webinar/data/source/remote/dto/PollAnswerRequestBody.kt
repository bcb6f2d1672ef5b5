/*
 * One poll answer for Gson, where questionId maps to the JSON key questionIndex and
 * selectedOptions to options.
 */
package org.galsavik.meet.webinar.data.source.remote.dto

import com.google.gson.annotations.SerializedName

data class PollAnswerRequestBody(
    @SerializedName("questionIndex")
    val questionId: Int,
    @SerializedName("options")
    val selectedOptions: List<Int>
)
