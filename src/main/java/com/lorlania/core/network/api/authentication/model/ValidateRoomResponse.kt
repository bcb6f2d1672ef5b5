package com.lorlania.core.network.api.authentication.model

import sa.b

/**
 * Every field may be null, so callers must handle each one being absent.
 */
data class ValidateRoomResponse(
    @b("lorlaniaId")
    val meetingID: String? = null,
    @b("roomPIN")
    val meetingPin: String? = null,
    @b("hostToken")
    val hostToken: String? = null,
    @b("guestMeetingLink")
    val guestMeetingLink: String? = null
)
