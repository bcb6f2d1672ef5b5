package com.lorlania.core.network.api.livestreaming.model

import sa.b

/**
 * Only lorlaniaId may be null; stream key, name, platform and streaming URL are required.
 */
data class CreateLiveStreamRequest(
        @b("lorlaniaId")
        var lorlaniaId: String?,
        @b("streamKey")
        var streamKey: String,
        @b("streamName")
        var streamName: String,
        @b("streamPlatform")
        var streamPlatform: String,

        @b("streamingUrl")
        var streamingUrl: String
)
