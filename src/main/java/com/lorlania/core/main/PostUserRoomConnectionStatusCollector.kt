/*
 * Maps the connection-status post Resource to a Result on the wrapped collector. An error is
 * logged and forwarded as a failure. A success is logged at debug level and reduced to
 * Result.success(true).
 */
package com.lorlania.core.main

import com.lorlania.core.log.Logger
import com.lorlania.core.network.Resource
import com.lorlania.core.network.api.participants.model.ParticipantConnectionStatusResponse
import kotlinx.coroutines.flow.FlowCollector

internal class PostUserRoomConnectionStatusCollector(
    private val flowCollector: FlowCollector<Any>
) : FlowCollector<Resource<ParticipantConnectionStatusResponse>> {
    override suspend fun emit(value: Resource<ParticipantConnectionStatusResponse>) {
        when (value) {
            is Resource.Error -> {
                Logger.error("JMClientNetwork", "postUserRoomConnectionStatus ${value.error.fillInStackTrace()}")
                flowCollector.emit(Result.failure<Boolean>(value.error))
            }

            is Resource.Success -> {
                // The ParticipantConnectionStatusResponse is only written to the debug log;
                // downstream receives true, not the response object.
                Logger.debug("JMClientNetwork", "postUserRoomConnectionStatus $value")
                flowCollector.emit(Result.success(true))
            }

            else -> {}
        }
    }
}
