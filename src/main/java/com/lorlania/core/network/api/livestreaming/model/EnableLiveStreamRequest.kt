package com.lorlania.core.network.api.livestreaming.model

import sa.b

/**
 * serverUrl and streamKey may be null; only the enabled flag must always be given.
 */
data class EnableLiveStreamRequest(
    @b("enabled")
    var enabled: Boolean,
    @b("serverUrl")
    var serverUrl: String?,
    @b("streamKey")
    var streamKey: String?
)
