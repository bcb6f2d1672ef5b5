/*
 * Gson model pairing an event name with a LiveStreamingSocketResponseData payload.
 */
package org.galsavik.meet.settings.model

import com.google.gson.annotations.SerializedName

data class LiveStreamingSocketResponse(
    @SerializedName("event")
    var event: String,
    @SerializedName("data")
    var `data`: LiveStreamingSocketResponseData
)
