package com.lorlania.core.network.api.participants.model

import sa.b

/**
 * success is a private nullable String, not a Boolean, defaulting to "".
 */
data class ParticipantConnectionStatusResponse(
    @b("success")
    private val success: String? = ""
)
