package org.galsavik.meet.settings.model

import sa.b

/**
 * Only userId and streaming are non-null; the other three fields may be null.
 */
data class LiveStreamingSocketResponseData(
    @b("userId")
    var userId: String,
    @b("streaming")
    var streaming: Boolean,
    @b("meetingId")
    var meetingId: String?,
    @b("lorlaniaId")
    var lorlaniaId: String?,
    @b("streamPageUrl")
    var streamPageUrl: String?
)
