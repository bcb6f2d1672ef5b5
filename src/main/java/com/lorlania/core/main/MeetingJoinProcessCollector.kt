/*
 * Handles the result of a meeting-join request. A failure is reported as a join error. A success
 * loads the chat thread and then follows the room's connection status, which can start pooling,
 * the media engine and the success callback. The outer emit does not return until that status flow
 * completes.
 */
package com.lorlania.core.main

import com.lorlania.core.log.CoreSDKErrorType
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.map

internal class MeetingJoinProcessCollector<T>(
    private val client: JMClient,
    private val roomConnectionSuccess: (Unit) -> Unit,
) : FlowCollector<Result<T>> {
    override suspend fun emit(value: Result<T>) {
        if (value.isFailure) {
            client.invokeCoreSDKError(
                CoreSDKErrorType.FailToJoinMeeting,
                value.exceptionOrNull()?.message,
            )
            return
        }
        client.loadChatThread()
        val connectionStatus: Flow<Result<Any>> =
            client.jmClientNetwork.getRoomConnectionStatus(client.currentRoom)
                .map<Boolean, Result<Any>> { Result.success(it) }.catch { emit(Result.failure(it)) }
        connectionStatus.collect(
            object : FlowCollector<Result<Any>> {
                override suspend fun emit(value: Result<Any>) {
                    if (value.isSuccess) {
                        client.startPoolingConnection()
                        client.initialiseMediaEngine()
                        roomConnectionSuccess(Unit)
                    }
                }
            },
        )
    }
}
