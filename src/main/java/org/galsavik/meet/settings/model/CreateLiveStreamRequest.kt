package org.galsavik.meet.settings.model

import sa.b

/**
 * Only lorlaniaId may be null; the other four stream fields are required.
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
