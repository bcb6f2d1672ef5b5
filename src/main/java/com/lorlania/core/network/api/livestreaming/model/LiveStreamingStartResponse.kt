package com.lorlania.core.network.api.livestreaming.model

import sa.b

/**
 * Both fields are declared non-null with no defaults, so each must be supplied.
 */
data class LiveStreamingStartResponse(
    @b("success")
    var success: Boolean,
    @b("streamPageUrl")
    var streamPageUrl: String
)
