/*
 * Wraps a list of chat messages as a single immutable value.
 */
package com.lorlania.core.main.models

import com.lorlania.core.network.api.chat.model.ChatMessage

data class PrivateChatMessage(
    val chatMessageList: List<ChatMessage>
)
