package com.lorlania.core.websocket.model

import com.lorlania.core.network.api.chat.model.ChatMessage
import sa.b

/**
 * Key "data" fills chatMessage; either field may be null.
 */
data class ChatMessageReceivedEvent(
    @b("event")
    val event: String? = null,
    @b("data")
    val chatMessage: ChatMessage? = null
)
