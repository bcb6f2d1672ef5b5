/*
 * Gson payload reporting whether a user is streaming.
 */
package org.galsavik.meet.settings.model

import com.google.gson.annotations.SerializedName

/**
 * Only userId and streaming are non-null; meetingId, lorlaniaId and streamPageUrl may be null.
 */
data class LiveStreamingSocketResponseData(
    @SerializedName("userId")
    var userId: String,
    @SerializedName("streaming")
    var streaming: Boolean,
    @SerializedName("meetingId")
    var meetingId: String?,
    @SerializedName("lorlaniaId")
    var lorlaniaId: String?,
    @SerializedName("streamPageUrl")
    var streamPageUrl: String?
)
