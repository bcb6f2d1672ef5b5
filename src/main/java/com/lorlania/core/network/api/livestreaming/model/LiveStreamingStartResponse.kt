/*
 * Gson-mapped response holding a success flag and the URL of the stream page.
 */
package com.lorlania.core.network.api.livestreaming.model

import com.google.gson.annotations.SerializedName

data class LiveStreamingStartResponse(
    @SerializedName("success")
    var success: Boolean,
    @SerializedName("streamPageUrl")
    var streamPageUrl: String
)
