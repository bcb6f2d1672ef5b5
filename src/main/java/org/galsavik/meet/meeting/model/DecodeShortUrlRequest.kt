package org.galsavik.meet.meeting.model

import sa.b

/**
 * There are no defaults, so every field must be passed, though any may be null.
 */
data class DecodeShortUrlRequest(
    @b("hash")
    internal var hash: String?,
    @b("pin")
    internal var pin: String?,
    @b("memberName")
    internal var memberName: String?,
    @b("userId")
    internal var userId: String?,
    @b("extension")
    internal var extension: String?
)
