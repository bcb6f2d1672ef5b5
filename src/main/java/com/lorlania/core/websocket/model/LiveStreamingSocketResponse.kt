package com.lorlania.core.websocket.model

import com.google.gson.annotations.SerializedName

/**
 * Represents a response from the live streaming socket containing event type, data, and potential error message.
 *
 * @property event The type of event received from the socket.
 * @property data The data associated with the event.
 * @property errorMessage Optional error message if something went wrong.
 */
data class LiveStreamingSocketResponse(
    @SerializedName("event") var event: String,
    @SerializedName("data") var data: LiveStreamingSocketResponseData,
    var errorMessage: String? = null,
)
