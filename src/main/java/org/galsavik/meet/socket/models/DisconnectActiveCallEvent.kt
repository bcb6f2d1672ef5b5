/*
 * Gson wrapper pairing a socket event name with its "data" payload of DisconnectActiveCallData.
 */
package org.galsavik.meet.socket.models

import com.google.gson.annotations.SerializedName

data class DisconnectActiveCallEvent(
    @SerializedName("event")
    var event: String? = null,
    @SerializedName("data")
    var disconnectActiveCallData: DisconnectActiveCallData? = null
)
