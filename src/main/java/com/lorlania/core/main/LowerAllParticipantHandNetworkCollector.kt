/*
 * Maps the lower-all-hands network Resource to a Result on the wrapped collector: success becomes
 * Result.success(true), while an error is logged and forwarded as Result.failure.
 */
package com.lorlania.core.main

import com.lorlania.core.log.Logger
import com.lorlania.core.network.Resource
import kotlinx.coroutines.flow.FlowCollector
import okhttp3.ResponseBody

internal class LowerAllParticipantHandNetworkCollector(
    private val flowCollector: FlowCollector<Any>
) : FlowCollector<Resource<ResponseBody>> {
    override suspend fun emit(value: Resource<ResponseBody>) {
        // Any state other than Error or Success goes to the else branch and emits nothing
        // downstream.
        when (value) {
            is Resource.Error -> {
                // fillInStackTrace resets the error's stack trace to this point, and that same
                // throwable is what the failure carries.
                Logger.error("JMClientNetwork", "Failed to lowerAllParticipantHand : ${value.error.fillInStackTrace()}")
                flowCollector.emit(Result.failure<Boolean>(value.error))
            }

            is Resource.Success -> {
                flowCollector.emit(Result.success(true))
            }

            else -> {}
        }
    }
}
