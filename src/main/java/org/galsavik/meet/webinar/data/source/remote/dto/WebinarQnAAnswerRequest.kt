/*
 * An answer text and a nullable answerLive flag, both mutable and Gson-mapped.
 */
package org.galsavik.meet.webinar.data.source.remote.dto

import com.google.gson.annotations.SerializedName

data class WebinarQnAAnswerRequest(
    @SerializedName("answer")
    var answer: String?,
    @SerializedName("answerLive")
    var answerLive: Boolean?
)
