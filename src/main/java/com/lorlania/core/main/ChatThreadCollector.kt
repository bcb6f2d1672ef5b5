/*
 * Copies the conversation id from a guest-details response onto the shared JMCurrentRoom; errors
 * are only logged and other Resource states are ignored.
 */
package com.lorlania.core.main

import com.lorlania.core.log.Logger
import com.lorlania.core.network.Resource
import com.lorlania.core.network.api.chat.model.GuestDetailsResponse
import kotlinx.coroutines.flow.FlowCollector

internal class ChatThreadCollector(
    private val currentRoom: JMCurrentRoom
) : FlowCollector<Resource<GuestDetailsResponse>> {
    override suspend fun emit(value: Resource<GuestDetailsResponse>) {
        when (value) {
            is Resource.Error -> Logger.error("JMClientNetwork", "getChatThread ${value.error}")
            is Resource.Success -> {
                // A null response body sets chatThreadId to an empty string, overwriting any
                // earlier id.
                currentRoom.chatThreadId = value.data?.conversationId ?: ""
            }
            else -> Unit
        }
    }
}
