package org.galsavik.meet.feedback.data.source.remote.dto

import com.google.gson.annotations.SerializedName

/**
 * Body of /api/feedback/capture/v1 (and its guest form): the star rating, the chosen reasons and the
 * comment, with who sent it and when. The keys follow the in-call feedback request.
 */
data class FeedbackRequestBody(
    @SerializedName("star") val star: Int,
    @SerializedName("client") val client: String = CLIENT,
    @SerializedName("tenantId") val tenantId: String?,
    @SerializedName("name") val name: String?,
    @SerializedName("userId") val userId: String?,
    @SerializedName("email") val email: String?,
    @SerializedName("phoneNo") val phoneNo: String?,
    @SerializedName("timestamp") val timestamp: String?,
    @SerializedName("reason") val reason: HashMap<String, String> = hashMapOf(),
    @SerializedName("description") val description: String? = "",
) {
    companion object {
        const val CLIENT = "android"
    }
}
