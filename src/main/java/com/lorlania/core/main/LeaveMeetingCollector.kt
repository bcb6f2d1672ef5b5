/*
 * Turns the result of a leave-meeting request into a Result for a downstream collector. On failure
 * it logs the error and emits it. On success it first reports the user as disconnected in the
 * current room and then emits true.
 */
package com.lorlania.core.main

import com.lorlania.core.log.Logger
import com.lorlania.core.network.Resource
import com.lorlania.core.network.api.participants.model.LeaveResponse
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.FlowCollector

internal class LeaveMeetingCollector(
    private val collector: FlowCollector<Any>,
    private val network: JMClientNetwork,
    private val currentRoom: JMCurrentRoom
) : FlowCollector<Resource<LeaveResponse>> {
    override suspend fun emit(resource: Resource<LeaveResponse>) {
        when (resource) {
            Resource.Loading -> {}
            is Resource.Error -> {
                Logger.error("JMClientNetwork", "leaveFromMeeting ${resource.error}")
                // The error is wrapped in a Result rather than rethrown, so the downstream
                // collector receives it as a value.
                collector.emit(Result.failure<Boolean>(resource.error))
            }

            is Resource.Success -> {
                // Consumes the connection status flow before reporting success
                network.postUserRoomConnectionStatus(
                    isConnected = false,
                    isNeedToSendMuteStatus = false,
                    jmCurrentRoom = currentRoom
                ).collect()
                collector.emit(Result.success(true))
            }
        }
    }
}
