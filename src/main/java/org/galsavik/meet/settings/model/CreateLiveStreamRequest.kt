package org.galsavik.meet.settings.model

import com.google.gson.annotations.SerializedName

/**
 * Only lorlaniaId may be null; the other four stream fields are required.
 */
data class CreateLiveStreamRequest(
    @SerializedName("lorlaniaId")
    var lorlaniaId: String?,
    @SerializedName("streamKey")
    var streamKey: String,
    @SerializedName("streamName")
    var streamName: String,
    @SerializedName("streamPlatform")
    var streamPlatform: String,
    @SerializedName("streamingUrl")
    var streamingUrl: String
)
