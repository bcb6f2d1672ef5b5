package org.galsavik.meet.meeting.model

import sa.b

/**
 * All three fields are read-only and non-null, and none has a default.
 */
data class RoomInviteDetails(
    @b("lorlaniaId")
    val lorlaniaId: String,
    @b("pin")
    val pin: String,
    @b("loggedInOnly")
    val loggedInOnly: Boolean
)
