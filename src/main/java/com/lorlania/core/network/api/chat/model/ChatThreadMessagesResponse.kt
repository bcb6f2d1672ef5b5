/*
 * Models one reply listing a chat thread's messages, with total and unread counts and a more-pages
 * flag.
 */
package com.lorlania.core.network.api.chat.model

import com.google.gson.annotations.SerializedName

/**
 * JSON key moreAvailable fills isMoreAvailable, and messages fills chatMessages, which may stay
 * null.
 */
data class ChatThreadMessagesResponse(
    @SerializedName("totalCount") val totalCount: Int = 0,
    @SerializedName("unreadCount") val unreadCount: Int = 0,
    @SerializedName("moreAvailable") val isMoreAvailable: Boolean = false,
    @SerializedName("messages") var chatMessages: List<ChatMessage>? = null
)
