/*
 * Exposes a suspending invoke operator that takes a chat-message Resource.
 */
package com.lorlania.core.main

import com.lorlania.core.network.Resource
import com.lorlania.core.network.api.chat.model.ChatMessage

internal class SendChatMessageHandler {
    suspend operator fun invoke(value: Resource<ChatMessage>) {
    }
}
