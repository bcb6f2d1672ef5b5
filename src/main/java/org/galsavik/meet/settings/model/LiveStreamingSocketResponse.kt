package org.galsavik.meet.settings.model

import sa.b

/**
 * Both the event name and its data payload are non-null.
 */
data class LiveStreamingSocketResponse(
    @b("event")
    var event: String,
    @b("data")
    var `data`: LiveStreamingSocketResponseData
)
