/*
 * Declares the chat REST calls as Retrofit suspend functions: threads, paged messages,
 * attachments, file upload, deletion, read marks, the chat inside a call, group details and call
 * members. Most member calls have a guest twin whose path adds "guest". Several calls take a raw
 * RequestBody, so the caller builds that JSON itself.
 */
package org.galsavik.meet.conference.data.remote

import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.Multipart
import retrofit2.http.POST
import retrofit2.http.Part
import retrofit2.http.Path
import retrofit2.http.Query


import java.util.ArrayList

import okhttp3.MultipartBody
import okhttp3.RequestBody

import org.galsavik.meet.chat.model.ChatMessage
import org.galsavik.meet.chat.model.Conversation
import org.galsavik.meet.chat.model.FileUploadEntity
import org.galsavik.meet.chat.model.GetChatMessagesResponse
import org.galsavik.meet.chat.model.GetConservationsResponse
import org.galsavik.meet.chat.model.GuestDetailsModel
import org.galsavik.meet.chat.model.PrivateChatParticipantsModel
import org.galsavik.meet.conference.data.remote.entity.CreateConversationRequestBody
import org.galsavik.meet.conference.data.remote.entity.GetChatThreadRequestBody
import org.galsavik.meet.conference.model.ChatDetailsRequest
import org.galsavik.meet.contacts.model.GroupListModel
import org.galsavik.meet.webinar.model.SuccessResponse

interface ChatApiService {
    /**
     * Lists the user's threads. The overload below, which takes a conversation id, fetches one
     * thread instead.
     */
    @GET("/api/chat/thread")
    suspend fun getConversation(): GetConservationsResponse

    @POST("/api/chat/thread")
    suspend fun createConversation(@Body createConversation: CreateConversationRequestBody): Conversation

    @GET("/api/chat/thread/{conversationId}")
    suspend fun getConversation(@Path("conversationId") conversationId: String): Conversation

    /**
     * Pages through a thread with offset and limit in the query. The conversationId placeholder is
     * filled from threadId.
     */
    @GET("/api/chat/thread/{conversationId}/messages")
    suspend fun getChatMessages(@Path("conversationId") threadId: String, @Query("offset") offset: Int, @Query("limit") limit: Int): GetChatMessagesResponse

    /**
     * Same paging as getChatMessages, but sent as a POST with no body.
     */
    @POST("/api/chat/thread/{conversationId}/messages/guest")
    suspend fun getChatMessagesForGuest(@Path("conversationId") threadId: String, @Query("offset") offset: Int, @Query("limit") limit: Int): GetChatMessagesResponse

    @POST("/api/chat/thread/{conversationId}/messages")
    suspend fun sendChatMessage(@Path("conversationId") threadId: String, @Body body: RequestBody): ChatMessage

    /**
     * The hasAttachments=true query is fixed in the path, so only messages with files come back,
     * and there is no offset or limit.
     */
    @GET("/api/chat/thread/{conversationId}/messages?hasAttachments=true")
    suspend fun getChatFiles(@Path("conversationId") threadId: String): GetChatMessagesResponse

    /**
     * Sends the file as a single multipart part.
     */
    @Multipart @POST("/api/fileupload")
    suspend fun chatFileUpload(@Part file: MultipartBody.Part): FileUploadEntity

    /**
     * Deletes messages of a thread. Which messages go is decided by the JSON the caller puts in
     * requestBody.
     */
    @POST("/api/chat/thread/{threadId}/messages/deletemessages/v1")
    suspend fun deleteChatMessage(@Path("threadId") threadId: String, @Body requestBody: RequestBody): SuccessResponse

    @POST("/api/chat/thread/{threadId}/messages/deletemessages/guest/v1")
    suspend fun deleteChatMessageForGuest(@Path("threadId") threadId: String, @Body requestBody: RequestBody): SuccessResponse

    @POST("/api/chat/thread/{conversationId}/messages/markread?previous=read")
    suspend fun sendMarkReadStatus(@Path("conversationId") threadId: String, @Body body: RequestBody): SuccessResponse

    /**
     * Unlike the member form, the body may be null here.
     */
    @POST("/api/chat/thread/{conversationId}/messages/markread/guest?previous=read")
    suspend fun sendMarkReadStatusForGuest(@Path("conversationId") threadId: String, @Body body: RequestBody?): SuccessResponse

    /**
     * Posts a message in a call's chat. No thread id goes in the path, so the body must identify
     * the chat.
     */
    @POST("/api/chat/getThreadForChat/postmessage")
    suspend fun sendMessageInCall(@Body body: RequestBody): ChatMessage

    @POST("/api/chat/getThreadForChat/postmessage/guest")
    suspend fun sendMessageInCallForGuest(@Body body: RequestBody): ChatMessage

    /**
     * Reads the in-call chat through a body that picks the thread, with offset and limit paging in
     * the query.
     */
    @POST("/api/chat/getThreadForChat/messages")
    suspend fun getThreadForInsideCallChat(@Body body: GetChatThreadRequestBody, @Query("offset") offset: Int, @Query("limit") limit: Int): GetChatMessagesResponse

    @POST("/api/chat/getThreadForChat/messages/guest")
    suspend fun getThreadForInsideCallChatGuest(@Body body: GetChatThreadRequestBody, @Query("offset") offset: Int, @Query("limit") limit: Int): GetChatMessagesResponse

    /**
     * The member form and the guest form both return GuestDetailsModel.
     */
    @POST("/api/chat/getThreadForChat")
    suspend fun getChatDetails(@Body body: ChatDetailsRequest): GuestDetailsModel

    @POST("/api/chat/getThreadForChat/guest")
    suspend fun getChatDetailsForGuest(@Body body: ChatDetailsRequest): GuestDetailsModel

    /**
     * With encoded = true, id goes into the path as given, without percent-encoding, so it must
     * already be encoded; a '/' in it adds a path segment.
     */
    @GET("/api/groups/{group_thread}")
    suspend fun getGroupDetails(@Path( value = "group_thread", encoded = true ) id: String): GroupListModel

    /**
     * The query key is lorlaniaId, filled from meetingId.
     */
    @GET("/api/chat/thread/{conversationId}/getsortedmembers")
    suspend fun getInsideCallParticipant(@Path("conversationId") threadId: String, @Query("lorlaniaId") meetingId: String): ArrayList<PrivateChatParticipantsModel>

}
