package org.galsavik.meet.meeting.model

import sa.b

/**
 * Both fields are non-null types, read without null checks.
 */
data class GuestLoginResponse(
    @b("guestUserId")
    var guestUserId: String,
    @b("jwt")
    var jwt: String
)
