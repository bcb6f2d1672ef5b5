/*
 * Collects the result of a join-call request: a failure becomes a join-meeting SDK error, and
 * success starts the meeting join process with a handler that later hands the captured room
 * details to the callback.
 */
package com.lorlania.core.main

import com.lorlania.core.log.CoreSDKErrorType
import com.lorlania.core.network.api.participants.model.RoomDetailsWithPinResponse
import kotlinx.coroutines.flow.FlowCollector

internal class JoinCallCollector<T>(
    private val client: JMClient,
    private val roomDetailsWithPinResponse: (RoomDetailsWithPinResponse?) -> Unit,
    private val roomDetailsResult: Result<RoomDetailsWithPinResponse>?
) : FlowCollector<T> {
    override suspend fun emit(value: T) {
        // Any emitted value that is not a Result throws ClassCastException here.
        val result = value as Result<*>
        when {
            result.isFailure -> {
                client.invokeCoreSDKError(
                    CoreSDKErrorType.FailToJoinMeeting,
                    result.exceptionOrNull()?.message
                )
            }
            else -> client.startMeetingJoinProcess(
                JoinCallResultHandler(
                    roomDetailsWithPinResponse,
                    roomDetailsResult
                )
            )
        }
    }
}
