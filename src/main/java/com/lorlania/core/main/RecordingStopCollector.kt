/*
 * Maps the recording-stop Resource to a Result on the wrapped collector, forwarding the raw
 * response body on success and the error on failure.
 */
package com.lorlania.core.main

import com.lorlania.core.log.Logger
import com.lorlania.core.network.Resource
import kotlinx.coroutines.flow.FlowCollector
import okhttp3.ResponseBody

internal class RecordingStopCollector(
    private val flowCollector: FlowCollector<Any>
) : FlowCollector<Resource<ResponseBody>> {
    override suspend fun emit(value: Resource<ResponseBody>) {
        when (value) {
            is Resource.Error -> {
                // The log text matches RecordingStartCollector's, so log lines alone don't tell a
                // start failure from a stop failure.
                Logger.error("JMClientNetwork", "recording error ${value.error}")
                flowCollector.emit(Result.failure<ResponseBody?>(value.error))
            }

            is Resource.Success -> {
                Logger.info("JMClientNetwork", "recording success")
                // The body is passed through unread; the downstream consumer owns reading and
                // closing it.
                flowCollector.emit(Result.success(value.data))
            }

            else -> {}
        }
    }
}
