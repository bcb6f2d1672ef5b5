package com.lorlania.core.websocket.model

import com.google.gson.annotations.SerializedName

/**
 * Represents the data payload received from the live streaming socket.
 * This includes identifiers associated with the user, meeting, and platform.
 *
 * @property userId The identifier of the user associated with the event.
 * @property streaming Indicates whether the user is currently streaming.
 * @property meetingId The identifier of the meeting where the streaming is happening.
 * @property streamId The unique identifier for the live streaming session.
 * @property platform The platform through which the streaming is being delivered.
 */
data class LiveStreamingSocketResponseData(
    @SerializedName("userId") var userId: String? = null,
    @SerializedName("streaming") var streaming: Boolean? = null,
    @SerializedName("meetingId") var meetingId: String? = null,
    @SerializedName("lorlaniaId") var lorlaniaId: String? = null,
    @SerializedName("streamPageUrl") var streamPageUrl: String? = null,
    var streamId: String? = null,
    var platform: String? = null,
)
