package org.galsavik.meet.settings.model

import sa.b

/**
 * Unlike the socket data, streamPageUrl here is declared non-null.
 */
data class LiveStreamingStartResponse(
    @b("success")
    var success: Boolean,
    @b("streamPageUrl")
    var streamPageUrl: String
)
