/*
 * Maps the mute-participant-video Resource to a Result on the wrapped collector: Success emits
 * true, and Error is logged, then forwarded as Result.failure.
 */
package com.lorlania.core.main

import com.lorlania.core.log.Logger
import com.lorlania.core.network.Resource
import kotlinx.coroutines.flow.FlowCollector
import okhttp3.ResponseBody

internal class MuteParticipantVideoCollector(
    private val flowCollector: FlowCollector<Any>,
) : FlowCollector<Resource<ResponseBody>> {
    override suspend fun emit(value: Resource<ResponseBody>) {
        // Loading and any other non-terminal state emit nothing downstream.
        when (value) {
            is Resource.Error -> {
                Logger.error("JMClientNetwork", "Failed to muteParticipantVideo : ${value.error.fillInStackTrace()}")
                flowCollector.emit(Result.failure<Boolean>(value.error))
            }

            is Resource.Success -> {
                flowCollector.emit(Result.success(true))
            }

            else -> {}
        }
    }
}
