/*
 * Gson response model holding a success flag and a non-nullable stream page URL.
 */
package org.galsavik.meet.settings.model

import com.google.gson.annotations.SerializedName

data class LiveStreamingStartResponse(
    @SerializedName("success")
    var success: Boolean,
    @SerializedName("streamPageUrl")
    var streamPageUrl: String
)
