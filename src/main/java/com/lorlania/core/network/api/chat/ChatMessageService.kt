/*
 * Declares Retrofit calls for group and private chat: finding or creating a thread, paging its
 * messages and posting messages. Every path starts with a slash, so it resolves from the host root
 * and drops any path part of the base URL.
 */
package com.lorlania.core.network.api.chat

import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.POST
import retrofit2.http.Path
import retrofit2.http.Query
import com.lorlania.core.network.api.chat.model.ChatMessage
import com.lorlania.core.network.api.chat.model.ChatThreadMessagesResponse
import com.lorlania.core.network.api.chat.model.ChatThreadRequest
import com.lorlania.core.network.api.chat.model.GetChatThreadRequest
import com.lorlania.core.network.api.chat.model.GuestDetailsResponse
import com.lorlania.core.network.api.chat.model.PrivateChatThreadRequest
import com.lorlania.core.network.api.chat.model.PrivateChatThreadResponse
import okhttp3.RequestBody

interface ChatMessageService {
    @POST("/api/chat/getThreadForChat/guest")
    suspend fun getChatThread(@Body getChatThreadRequest: GetChatThreadRequest): GuestDetailsResponse

    /**
     * The meeting id travels in the POST body, while offset and limit go as query parameters taken
     * from skip and limit.
     */
    @POST("/api/chat/getThreadForChat/messages/guest")
    suspend fun getChatThreadMessages(@Header("Authorization") token: String, @Body meetingId: ChatThreadRequest, @Query("offset") skip: Int, @Query("limit") limit: Int): ChatThreadMessagesResponse

    @POST("/api/chat/thread")
    suspend fun getConversation(@Body privateChatThreadRequest: PrivateChatThreadRequest): PrivateChatThreadResponse

    /**
     * Same path as getPrivateChatThreadMessages, but without token or paging, and the answer is
     * parsed as one ChatMessage.
     */
    @GET("/api/chat/thread/{conversationId}/messages")
    suspend fun getPrivateChatMessage(@Path("conversationId") conversationId: String, @Query("lorlaniaId") meetingId: String): ChatMessage

    // A GET carries no body, so the meeting id goes as a query parameter.
    @GET("/api/chat/thread/{conversationId}/messages")
    suspend fun getPrivateChatThreadMessages(@Path("conversationId") conversationId: String, @Header("Authorization") token: String, @Query("lorlaniaId") meetingId: String, @Query("offset") skip: Int, @Query("limit") limit: Int): ChatThreadMessagesResponse

    /**
     * The token is nullable; Retrofit leaves out a header whose value is null.
     */
    @POST("/api/chat/getThreadForChat/postmessage/guest")
    suspend fun sendChatMessage(@Header("Authorization") token: String?, @Body body: RequestBody): ChatMessage

    /**
     * Takes no Authorization argument, and the body is sent exactly as the caller built it.
     */
    @POST("/api/chat/thread/{conversationId}/messages")
    suspend fun sendPrivateChatMessage(@Path("conversationId") conversationId: String, @Body body: RequestBody): ChatMessage
}
