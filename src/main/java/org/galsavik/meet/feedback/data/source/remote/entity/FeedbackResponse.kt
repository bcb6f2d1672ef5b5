package org.galsavik.meet.feedback.data.source.remote.entity

import com.google.gson.annotations.SerializedName

/** Reply to a feedback submission. */
data class FeedbackResponse(
    @SerializedName("success") val success: Boolean? = null,
    @SerializedName("feedbackId") val feedbackId: String? = null,
    @SerializedName("message") val message: String? = null,
)
