/*
 * Declares the chat operations the conference code calls. Most are suspend methods that return a
 * Result wrapping a chat model. Four are plain calls over a list of user ids named the unread
 * private participant list. Guest access appears in two forms: some methods take an isGuest flag,
 * while others come in separate ForGuest pairs. ChatApiService likewise has a separate guest path
 * for each of these calls.
 */
package org.galsavik.meet.conference.data

import org.galsavik.meet.chat.model.ChatMessage
import org.galsavik.meet.chat.model.Conversation
import org.galsavik.meet.chat.model.FileUploadEntity
import org.galsavik.meet.chat.model.GetChatMessagesResponse
import org.galsavik.meet.chat.model.GetConservationsResponse
import org.galsavik.meet.chat.model.GuestDetailsModel
import org.galsavik.meet.chat.model.PrivateChatParticipantsModel
import org.galsavik.meet.conference.model.ChatDetailsRequest
import org.galsavik.meet.contacts.model.GroupListModel
import org.galsavik.meet.network.data.Result
import org.galsavik.meet.webinar.model.SuccessResponse
import org.json.JSONObject

/**
 * Chat calls of the in-call and recent chats, served by ChatRemoteDataSource.
 */
interface ChatDataSource {

    suspend fun getConversation(): Result<GetConservationsResponse>

    /**
     * This overload returns one Conversation for the given id; the no-argument one returns the
     * list response.
     */
    suspend fun getConversation(conversationId: String): Result<Conversation>

    suspend fun getGroupDetails(groupId: String): Result<GroupListModel>

    /**
     * Takes the thread id and the meeting id, and returns the members as an ArrayList of
     * PrivateChatParticipantsModel.
     */
    suspend fun getInsideCallParticipant(
        conversationId: String,
        lorlaNiaId: String
    ): Result<ArrayList<PrivateChatParticipantsModel>>

    /**
     * Members and owners are separate lists of ids; name and chatContext may be null.
     */
    suspend fun createConversation(
        members: List<String>,
        owner: List<String>,
        name: String?,
        chatContext: String?
    ): Result<Conversation>

    suspend fun getChatDetails(chatDetailsRequest: ChatDetailsRequest): Result<GuestDetailsModel>

    suspend fun getChatDetailsForGuest(chatDetailsRequest: ChatDetailsRequest): Result<GuestDetailsModel>

    /**
     * groupId may be null. offSet and limit page the messages, and isGuest is the only difference
     * between a user and a guest fetch.
     */
    suspend fun getThreadForInsideCallChat(
        lorlaNiaId: String,
        groupId: String?,
        offSet: Int,
        limit: Int,
        isGuest: Boolean
    ): Result<GetChatMessagesResponse>

    suspend fun getChatMessages(conversationId: String, offSet: Int, limit: Int, isGuest: Boolean): Result<GetChatMessagesResponse>

    /**
     * The message is passed as a raw JSONObject, not a typed model.
     */
    suspend fun sendChatMessage(conversationId: String, requestObject: JSONObject): Result<ChatMessage>

    suspend fun deleteChatMessage(threadID: String, deleteChatMessageRequestObject: JSONObject): Result<SuccessResponse>

    suspend fun deleteChatMessageForGuest(threadID: String, deleteChatMessageRequestObject: JSONObject): Result<SuccessResponse>

    suspend fun getChatFiles(conversationId: String): Result<GetChatMessagesResponse>

    suspend fun sendMarkReadStatus(
        conversationId: String,
        sendChatMessageRequestObject: JSONObject,
        isGuest: Boolean
    ): Result<SuccessResponse>

    suspend fun sendMessageInCall(requestObject: JSONObject): Result<ChatMessage>

    suspend fun sendMessageInCallForGuest(requestObject: JSONObject): Result<ChatMessage>

    /**
     * Takes a url string, whereas ChatApiService.chatFileUpload takes a multipart part.
     */
    suspend fun chatFileUpload(url: String): Result<FileUploadEntity>

    /**
     * These four are not suspend functions, so they return at once. Insert and remove report their
     * outcome as a Boolean.
     */
    fun getUnreadPrivateParticipantList(): List<String>

    fun insertToUnreadPrivateParticipantList(userId: String): Boolean

    fun removeUnreadPrivateParticipant(userId: String): Boolean

    fun clearUnreadPrivateParticipantList()
}
