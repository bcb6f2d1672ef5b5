package com.lorlania.core.network.api.chat.model

import sa.b

/**
 * conversationId has no default, so every instance must carry one.
 */
data class GuestDetailsResponse(
    @b("_id") val conversationId: String
)
