/*
 * Forwards chat calls to ChatMessageService and fills in the guest token and meeting id from
 * PreferenceHelper when each call is made, so both must be stored before any method that reads
 * them runs. Flow-returning methods pass the service call to NetworkCall.sendRequest as a lambda
 * and leave error handling to it. The two paging methods call the service directly and turn any
 * thrown Exception into Result.failure. Paging always uses a fixed limit of 20 with a skip value
 * the caller supplies.
 */
package com.lorlania.core.network.api.chat

import com.lorlania.core.network.Resource
import kotlinx.coroutines.flow.Flow
import com.lorlania.core.network.NetworkCall
import com.lorlania.core.network.api.chat.model.ChatMessage
import com.lorlania.core.network.api.chat.model.ChatThreadMessagesResponse
import com.lorlania.core.network.api.chat.model.ChatThreadRequest
import com.lorlania.core.network.api.chat.model.GetChatThreadRequest
import com.lorlania.core.network.api.chat.model.GuestDetailsResponse
import com.lorlania.core.network.api.chat.model.PrivateChatThreadRequest
import com.lorlania.core.network.api.chat.model.PrivateChatThreadResponse
import com.lorlania.core.utils.preferences.PreferenceHelper
import okhttp3.RequestBody

/**
 * Two result styles: some calls return Flow via networkCall.sendRequest, others a Result built
 * here.
 */
internal class ChatMessageRepositoryImpl(
    private val chatMessageService: ChatMessageService,
    private val preferenceHelper: PreferenceHelper,
    private val networkCall: NetworkCall
) : ChatMessageRepository {

    /**
     * Passes the request through unchanged; no stored token or meeting id is added.
     */
    override suspend fun getChatThread(request: GetChatThreadRequest): Flow<Resource<GuestDetailsResponse>> {
        return networkCall.sendRequest {
            chatMessageService.getChatThread(request)
        }
    }

    /**
     * The meeting id is wrapped in a ChatThreadRequest here, while the private variant passes it
     * as a plain string; limit stays 20 whatever skip is.
     */
    override suspend fun getChatThreadMessages(skip: Int): Result<ChatThreadMessagesResponse> {
        return try {
            Result.success(
                chatMessageService.getChatThreadMessages(
                    token = preferenceHelper.getGuestToken(),
                    meetingId = ChatThreadRequest(lorlaNiaId = preferenceHelper.getMeetingId()),
                    skip = skip,
                    limit = 20
                )
            )
        } catch (e: Exception) {
            // Preferences are read inside the try, so a failure there also becomes a failed Result
            // instead of propagating.
            Result.failure(e)
        }
    }

    override suspend fun getConversation(request: PrivateChatThreadRequest): Flow<Resource<PrivateChatThreadResponse>> {
        return networkCall.sendRequest {
            chatMessageService.getConversation(request)
        }
    }

    /**
     * Same Result pattern as getChatThreadMessages, narrowed to one conversation by
     * conversationId.
     */
    override suspend fun getPrivateChatThreadMessages(
        skip: Int,
        conversationId: String)
    : Result<ChatThreadMessagesResponse> {
        return try {
            Result.success(
                chatMessageService.getPrivateChatThreadMessages(
                    conversationId = conversationId,
                    token = preferenceHelper.getGuestToken(),
                    meetingId = preferenceHelper.getMeetingId(),
                    skip = skip,
                    limit = 20
                )
            )
        } catch (e: Exception) {
            Result.failure(e)
        }
    }

    /**
     * The token is read inside the lambda given to sendRequest, so the preference lookup happens
     * whenever that lambda runs.
     */
    override suspend fun sendChatMessage(body: RequestBody): Flow<Resource<ChatMessage>> {
        return networkCall.sendRequest {
            chatMessageService.sendChatMessage(
                token = preferenceHelper.getGuestToken(),
                body = body
            )
        }
    }

    /**
     * Only conversationId and body are forwarded; this method reads no preference values.
     */
    override suspend fun sendPrivateChatMessage(
        conversationId: String,
        body: RequestBody
    ): Flow<Resource<ChatMessage>> {
        return networkCall.sendRequest {
            chatMessageService.sendPrivateChatMessage(
                conversationId = conversationId,
                body = body
            )
        }
    }
}
