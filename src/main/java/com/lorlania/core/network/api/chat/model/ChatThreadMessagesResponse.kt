package com.lorlania.core.network.api.chat.model

import sa.b

/**
 * Counts default to zero and chatMessages to null; chatMessages can be reassigned later.
 */
data class ChatThreadMessagesResponse(
    @b("totalCount") val totalCount: Int = 0,
    @b("unreadCount") val unreadCount: Int = 0,
    @b("moreAvailable") val isMoreAvailable: Boolean = false,
    @b("messages") var chatMessages: List<ChatMessage>? = null
)
