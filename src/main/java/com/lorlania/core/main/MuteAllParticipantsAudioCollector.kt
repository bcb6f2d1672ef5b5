/*
 * Maps the mute-all-audio network Resource to a Result on the wrapped collector, emitting
 * Result.success(true) on success and a logged failure on error.
 */
package com.lorlania.core.main

import com.lorlania.core.log.Logger
import com.lorlania.core.network.Resource
import kotlinx.coroutines.flow.FlowCollector
import okhttp3.ResponseBody

internal class MuteAllParticipantsAudioCollector(
    private val flowCollector: FlowCollector<Any>,
) : FlowCollector<Resource<ResponseBody>> {
    override suspend fun emit(value: Resource<ResponseBody>) {
        when (value) {
            is Resource.Error -> {
                Logger.error("JMClientNetwork", "Failed to muteAllParticipantsAudio : ${value.error.fillInStackTrace()}")
                // The throwable logged just above is the same one passed downstream.
                flowCollector.emit(Result.failure<Boolean>(value.error))
            }

            // Loading is matched on its own and ignored, just as the else branch ignores any other
            // state.
            Resource.Loading -> Unit

            is Resource.Success -> {
                flowCollector.emit(Result.success(true))
            }

            else -> {}
        }
    }
}
