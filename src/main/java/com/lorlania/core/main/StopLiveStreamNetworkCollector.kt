/*
 * Maps the Resource from a stop-live-stream request, whose success payload is a raw ResponseBody,
 * to Result values for a downstream collector and skips Loading. Errors also raise a
 * LIVE_STREAMING_ERROR event on jmClientEvent.
 */
package com.lorlania.core.main

import com.lorlania.core.event.LiveStreamingEvents
import com.lorlania.core.event.LiveStreamingSocketEventTypes
import com.lorlania.core.main.event.OnLiveStreamingEvents
import com.lorlania.core.network.Resource
import com.lorlania.core.utils.parseErrorJson
import kotlinx.coroutines.flow.FlowCollector
import okhttp3.ResponseBody
import retrofit2.HttpException

internal class StopLiveStreamNetworkCollector(
    private val collector: FlowCollector<Any>,
    private val network: JMClientNetwork
) : FlowCollector<Resource<ResponseBody>> {
    override suspend fun emit(value: Resource<ResponseBody>) {
        when (value) {
            Resource.Loading -> {}
            is Resource.Success -> {
                // The ResponseBody is passed on without being read here.
                collector.emit(Result.success(value.data))
            }
            is Resource.Error -> {
                collector.emit(Result.failure<ResponseBody>(value.error))

                // Uses the first value parsed from an HttpException body, then the error's own
                // message, then an empty string. For example, an IOException with the message
                // timeout yields timeout.
                val errorMessage = (value.error as? HttpException)?.parseErrorJson()?.first
                    ?: value.error.message ?: ""

                network.jmClientEvent.invokeEvent(
                    OnLiveStreamingEvents(
                        LiveStreamingEvents(
                            LiveStreamingSocketEventTypes.LIVE_STREAMING_ERROR,
                            errorMessage = errorMessage
                        )
                    )
                )
            }
        }
    }
}
