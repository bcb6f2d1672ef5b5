/*
 * Declares the chat operations callers use: thread lookups and sends return flows of Resource,
 * while the two paged message fetches return a Kotlin Result instead.
 */
package com.lorlania.core.network.api.chat

import com.lorlania.core.network.Resource
import kotlinx.coroutines.flow.Flow
import com.lorlania.core.network.api.chat.model.GetChatThreadRequest
import com.lorlania.core.network.api.chat.model.PrivateChatThreadRequest
import okhttp3.RequestBody
import com.lorlania.core.network.api.chat.model.ChatMessage
import com.lorlania.core.network.api.chat.model.ChatThreadMessagesResponse
import com.lorlania.core.network.api.chat.model.GuestDetailsResponse
import com.lorlania.core.network.api.chat.model.PrivateChatThreadResponse

interface ChatMessageRepository {
    suspend fun getChatThread(request: GetChatThreadRequest): Flow<Resource<GuestDetailsResponse>>

    /**
     * skip is the paging position; a Result carries one success or failure, with no Loading state.
     */
    suspend fun getChatThreadMessages(skip: Int): Result<ChatThreadMessagesResponse>

    suspend fun getConversation(request: PrivateChatThreadRequest): Flow<Resource<PrivateChatThreadResponse>>

    /**
     * Pages a private conversation's messages, with conversationId choosing the thread.
     */
    suspend fun getPrivateChatThreadMessages(skip: Int, conversationId: String): Result<ChatThreadMessagesResponse>

    suspend fun sendChatMessage(body: RequestBody): Flow<Resource<ChatMessage>>

    /**
     * Sends to a private conversation, whereas sendChatMessage takes no conversation id.
     */
    suspend fun sendPrivateChatMessage(conversationId: String, body: RequestBody): Flow<Resource<ChatMessage>>
}
