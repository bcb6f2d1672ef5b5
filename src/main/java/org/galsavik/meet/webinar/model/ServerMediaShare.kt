/*
 * Gson-mapped envelope pairing an event string with a nested ServerMediaShareData payload, both
 * nullable.
 */
package org.galsavik.meet.webinar.model

import com.google.gson.annotations.SerializedName

data class ServerMediaShare(
    @SerializedName("event")
    var event: String? = null,

    @SerializedName("data")
    var data: ServerMediaShareData? = null
)
