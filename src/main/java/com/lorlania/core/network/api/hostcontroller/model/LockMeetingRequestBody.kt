package com.lorlania.core.network.api.hostcontroller.model

import sa.b

/**
 * Both properties are private, so other code sets them only through the constructor.
 */
data class LockMeetingRequestBody(
    @field:b("historyId") private val historyId: String,
    @field:b("roomID") private val roomID: String
)
