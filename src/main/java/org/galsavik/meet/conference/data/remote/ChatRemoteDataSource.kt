/*
 * Turns the chat operations of ChatDataSource into network calls on the injected ChatApiService,
 * each made inside getResult with the Android context, whose outcome the method returns. Reads
 * pass identifiers and paging values straight through, while writes first serialise a JSONObject
 * into a UTF-8 JSON request body or, for uploads, build a multipart part from a file path. Several
 * operations pick a guest or a regular endpoint, either from an isGuest flag or through a separate
 * method. The class holds only its two injected dependencies, so calls share no state and need no
 * particular order.
 */
package org.galsavik.meet.conference.data.remote

import android.content.Context
import java.io.File
import javax.inject.Inject
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.MultipartBody
import okhttp3.RequestBody.Companion.asRequestBody
import okhttp3.RequestBody.Companion.toRequestBody
import org.galsavik.meet.chat.model.ChatMessage
import org.galsavik.meet.chat.model.Conversation
import org.galsavik.meet.chat.model.FileUploadEntity
import org.galsavik.meet.chat.model.PrivateChatParticipantsModel
import org.galsavik.meet.chat.util.FileUtil
import org.galsavik.meet.conference.data.ChatDataSource
import org.galsavik.meet.conference.data.remote.entity.CreateConversationRequestBody
import org.galsavik.meet.conference.data.remote.entity.GetChatThreadRequestBody
import org.galsavik.meet.conference.model.ChatDetailsRequest
import org.galsavik.meet.contacts.model.GroupListModel
import org.galsavik.meet.network.data.Result
import org.galsavik.meet.network.data.source.remote.RemoteDataSource
import org.json.JSONObject

/**
 * Both dependencies come from injection; context is only handed to getResult, and apiService
 * performs every request.
 */
class ChatRemoteDataSource @Inject constructor(
    private val context: Context,
    private val apiService: ChatApiService,
) : ChatDataSource, RemoteDataSource {

    override suspend fun getConversation() = getResult(context) {
        apiService.getConversation()
    }

    override suspend fun getConversation(conversationId: String) = getResult(context) {
        apiService.getConversation(conversationId = conversationId)
    }

    override suspend fun getGroupDetails(groupId: String): Result<GroupListModel> = getResult(context) {
        apiService.getGroupDetails(id = groupId)
    }

    /**
     * Both ids go to the service positionally, so their order must match
     * ChatApiService.getInsideCallParticipant.
     */
    override suspend fun getInsideCallParticipant(
        conversationId: String,
        lorlaNiaId: String
    ): Result<ArrayList<PrivateChatParticipantsModel>> = getResult(context) {
        apiService.getInsideCallParticipant(conversationId, lorlaNiaId)
    }

    /**
     * The four arguments are packed into CreateConversationRequestBody in the same order; a null
     * name or chatContext is passed on as null.
     */
    override suspend fun createConversation(
        members: List<String>,
        owner: List<String>,
        name: String?,
        chatContext: String?
    ): Result<Conversation> = getResult(context) {
        val createConversationRequestBody: CreateConversationRequestBody =
            CreateConversationRequestBody(members, owner, name, chatContext)
        apiService.createConversation(createConversationRequestBody)
    }

    override suspend fun getChatDetails(chatDetailsRequest: ChatDetailsRequest) = getResult(context) {
        apiService.getChatDetails(chatDetailsRequest)
    }

    /**
     * Takes the same request object as getChatDetails but calls the guest endpoint; the caller
     * chooses by which method it invokes, not by a flag.
     */
    override suspend fun getChatDetailsForGuest(chatDetailsRequest: ChatDetailsRequest) = getResult(context) {
        apiService.getChatDetailsForGuest(chatDetailsRequest)
    }

    override suspend fun getThreadForInsideCallChat(
        lorlaNiaId: String,
        groupId: String?,
        offSet: Int,
        limit: Int,
        isGuest: Boolean
    ) = getResult(context) {

        // A group id is included only when it has visible characters: null makes the safe call
        // yield null, which is not true, and "  " is blank, so both fall back to the one-argument
        // body, while "g1" gives GetChatThreadRequestBody(lorlaNiaId, "g1").
        val body = if (groupId?.isNotBlank() == true) {
            GetChatThreadRequestBody(lorlaNiaId, groupId)
        } else {
            GetChatThreadRequestBody(lorlaNiaId)
        }
        // offSet and limit are forwarded unchanged for paging, and isGuest alone selects the guest
        // endpoint with the same body.
        val response = if (isGuest) {
            apiService.getThreadForInsideCallChatGuest(body, offSet, limit)
        } else {
            apiService.getThreadForInsideCallChat(body, offSet, limit)
        }
        response
    }

    /**
     * Unlike the thread lookup, this takes a conversation id directly and builds no body; isGuest
     * chooses between the two message endpoints.
     */
    override suspend fun getChatMessages(conversationId: String, offSet: Int, limit: Int, isGuest: Boolean) =
        getResult(context) {

            if (isGuest) {
                apiService.getChatMessagesForGuest(conversationId, offSet, limit)
            } else {
                apiService.getChatMessages(conversationId, offSet, limit)
            }
        }

    /**
     * Chat - File Starts
     */

    override suspend fun sendChatMessage(conversationId: String, requestObject: JSONObject): Result<ChatMessage> {
        // The JSON is serialised before getResult is entered, so this conversion runs outside that
        // block; the charset in the media type makes the text go out as UTF-8.
        val body =
            requestObject.toString()
                .toRequestBody("application/json; charset=utf-8".toMediaTypeOrNull())
        return getResult(context) {
            val response: ChatMessage = apiService.sendChatMessage(conversationId, body)
            response
        }
    }

    /**
     * Here the body is built inside the getResult block, unlike sendChatMessage; the guest variant
     * below differs only in the endpoint.
     */
    override suspend fun deleteChatMessage(threadID: String, deleteChatMessageRequestObject: JSONObject) =
        getResult(context) {
            val requestBody =
                deleteChatMessageRequestObject.toString()
                    .toRequestBody("application/json; charset=utf-8".toMediaTypeOrNull())
            apiService.deleteChatMessage(threadID, requestBody)
        }

    override suspend fun deleteChatMessageForGuest(threadID: String, deleteChatMessageRequestObject: JSONObject) =
        getResult(context) {
            val requestBody =
                deleteChatMessageRequestObject.toString()
                    .toRequestBody("application/json; charset=utf-8".toMediaTypeOrNull())
            apiService.deleteChatMessageForGuest(threadID, requestBody)
        }

    override suspend fun getChatFiles(conversationId: String) = getResult(context) {
        apiService.getChatFiles(conversationId)
    }

    /**
     * The body is built before isGuest is checked, so both endpoints receive the same JSON.
     */
    override suspend fun sendMarkReadStatus(
        conversationId: String,
        sendChatMessageRequestObject: JSONObject,
        isGuest: Boolean
    ) = getResult(context){
        val requestBody = sendChatMessageRequestObject.toString().toRequestBody("application/json; charset=utf-8".toMediaTypeOrNull())
        if (isGuest) {
            apiService.sendMarkReadStatusForGuest(conversationId, requestBody)
        } else {
            apiService.sendMarkReadStatus(conversationId, requestBody)
        }
    }

    /**
     * No conversation id is passed; whatever identifies the target has to be inside requestObject.
     */
    override suspend fun sendMessageInCall(requestObject: JSONObject): Result<ChatMessage> {
        val body = requestObject.toString().toRequestBody("application/json; charset=utf-8".toMediaTypeOrNull())
        return getResult(context) {
            apiService.sendMessageInCall(body)
        }
    }

    /**
     * Same body construction as sendMessageInCall, sent to the guest endpoint.
     */
    override suspend fun sendMessageInCallForGuest(requestObject: JSONObject): Result<ChatMessage> {
        val body = requestObject.toString().toRequestBody("application/json; charset=utf-8".toMediaTypeOrNull())
        return getResult(context){
            apiService.sendMessageInCallForGuest(body)
        }
    }

    override suspend fun chatFileUpload(url: String): Result<FileUploadEntity> {

        // url is treated as a local file path; for "/cache/photo.jpg" the name used below is
        // "photo.jpg".
        val file = File(url)
        val mime = FileUtil.getFileMimeType(file.name)
        // asRequestBody does not read the file here; its bytes are streamed when the request is
        // written. If the MIME string cannot be parsed, toMediaTypeOrNull gives null and the part
        // carries no content type.
        val fileBody = file.asRequestBody(mime.toMediaTypeOrNull())
        // The file goes in a multipart field named "form", with the file's own name as the
        // filename sent to the server.
        val bPart = MultipartBody.Part.createFormData("form", file.name, fileBody)
        return getResult(context) {
            apiService.chatFileUpload(bPart)
        }

    }

    override fun getUnreadPrivateParticipantList(): List<String> {
        TODO("Not yet implemented")
    }

    override fun insertToUnreadPrivateParticipantList(userId: String): Boolean {
        TODO("Not yet implemented")
    }

    override fun removeUnreadPrivateParticipant(userId: String): Boolean {
        TODO("Not yet implemented")
    }

    override fun clearUnreadPrivateParticipantList() {
        TODO("Not yet implemented")
    }

    /**
     * Chat - File ends
     */

}
