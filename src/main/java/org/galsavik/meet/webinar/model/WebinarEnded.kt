/*
 * Gson model pairing an event name with its payload object.
 */
package org.galsavik.meet.webinar.model

import com.google.gson.annotations.SerializedName

data class WebinarEnded(
    @SerializedName("event")
    var event: String? = null,
    @SerializedName("data")
    var data: WebinarEndedData? = null
)
