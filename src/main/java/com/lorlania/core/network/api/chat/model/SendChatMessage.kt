package com.lorlania.core.network.api.chat.model

import sa.b

/**
 * Both fields are non-null with no default, so neither can be omitted.
 */
data class SendChatMessage(
    @b("lorlaniaId") val lorlaNiaId: String,
    @b("messageComponent") val messageComponent: MessageComponent
)
