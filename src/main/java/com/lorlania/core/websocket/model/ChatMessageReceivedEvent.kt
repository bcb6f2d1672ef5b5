/*
 * Holds a chat-message socket event whose fields Gson fills from annotated JSON keys.
 */
package com.lorlania.core.websocket.model

import com.lorlania.core.network.api.chat.model.ChatMessage
import com.google.gson.annotations.SerializedName

/**
 * The JSON key "data" maps to chatMessage; both defaults leave a field null when its key is
 * absent.
 */
data class ChatMessageReceivedEvent(
    @SerializedName("event")
    val event: String? = null,
    @SerializedName("data")
    val chatMessage: ChatMessage? = null
)
