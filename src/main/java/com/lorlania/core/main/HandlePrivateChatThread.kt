/*
 * Applies a private chat thread response: success stores the thread id on the current room and
 * shows the private chat list, an error is reported and logged, and loading does nothing.
 */
package com.lorlania.core.main

import com.lorlania.core.log.CoreSDKErrorType
import com.lorlania.core.log.Logger
import com.lorlania.core.network.Resource
import com.lorlania.core.network.api.chat.model.PrivateChatThreadResponse

internal suspend fun JMClient.handlePrivateChatThread(resource: Resource<PrivateChatThreadResponse>) {
    when (resource) {
        is Resource.Success -> {
            Logger.info("JMClientNetwork", "getChatThread ${resource.data}")
            // Set before showPrivateChatList is called, so the id is already in place when the
            // list is shown.
            currentRoom.privateChatThreadId =
                resource.data._id

            showPrivateChatList()
        }
        is Resource.Error -> {
            invokeCoreSDKError(
                CoreSDKErrorType.FailToLoadPrivateChat,
                resource.error.message
            )
            Logger.error("JMClientNetwork", "getChatThread ${resource.error}")
        }
        Resource.Loading -> {
        }
    }
}
