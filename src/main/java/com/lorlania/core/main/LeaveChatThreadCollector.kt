/*
 * Logs the outcome of a leave-chat-thread request: an error is logged with its failure, and a
 * success writes an info line. The singleton holds no state and emits nothing downstream.
 */
package com.lorlania.core.main

import com.lorlania.core.log.Logger
import com.lorlania.core.network.Resource
import com.lorlania.core.network.api.participants.model.LeaveMeetingChatResponse
import kotlinx.coroutines.flow.FlowCollector

internal object LeaveChatThreadCollector : FlowCollector<Resource<LeaveMeetingChatResponse>> {
    override suspend fun emit(resource: Resource<LeaveMeetingChatResponse>) {
        when (resource) {
            // Loading states are dropped, so only final outcomes reach the log.
            Resource.Loading -> {}
            is Resource.Error -> {
                Logger.error(
                    "JMClientNetwork",
                    "LeaveChatThread ${resource.error}"
                )
            }

            is Resource.Success -> {
                Logger.info(
                    "JMClientNetwork",
                    "LeftChat meeting success"
                )
            }
        }
    }
}
