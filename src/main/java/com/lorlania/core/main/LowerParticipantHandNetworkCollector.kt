/*
 * Maps the lower-one-hand network Resource to a Result on the wrapped collector: a success emits
 * Result.success(true), and an error is logged, then emitted as a failure.
 */
package com.lorlania.core.main

import com.lorlania.core.log.Logger
import com.lorlania.core.network.Resource
import kotlinx.coroutines.flow.FlowCollector
import okhttp3.ResponseBody

internal class LowerParticipantHandNetworkCollector(
    private val flowCollector: FlowCollector<Any>
) : FlowCollector<Resource<ResponseBody>> {
    override suspend fun emit(value: Resource<ResponseBody>) {
        // Only Error and Success reach downstream; every other state falls into the empty else
        // branch.
        when (value) {
            is Resource.Error -> {
                Logger.error("JMClientNetwork", "Failed to lowerParticipantHand : ${value.error.fillInStackTrace()}")
                flowCollector.emit(Result.failure<Boolean>(value.error))
            }

            is Resource.Success -> {
                flowCollector.emit(Result.success(true))
            }

            else -> {}
        }
    }
}
