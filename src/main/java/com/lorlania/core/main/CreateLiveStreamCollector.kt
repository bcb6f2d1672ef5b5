/*
 * Turns the create-live-stream Resource into a Result for the wrapped collector and mirrors the
 * outcome as a live-streaming event on network.jmClientEvent. Success emits first, then raises
 * STREAM_CREATED with the response's stream page URL and its id as streamId. Errors emit the
 * failure first, then raise LIVE_STREAMING_ERROR. Other Resource variants are ignored.
 */
package com.lorlania.core.main

import com.lorlania.core.event.LiveStreamingEvents
import com.lorlania.core.event.LiveStreamingSocketEventTypes
import com.lorlania.core.main.event.OnLiveStreamingEvents
import com.lorlania.core.network.Resource
import com.lorlania.core.network.api.livestreaming.model.StreamResponse
import com.lorlania.core.utils.parseErrorJson
import com.lorlania.core.websocket.model.LiveStreamingSocketResponseData
import kotlinx.coroutines.flow.FlowCollector
import retrofit2.HttpException

internal class CreateLiveStreamCollector(
    private val collector: FlowCollector<Result<StreamResponse>>,
    private val network: JMClientNetwork
) : FlowCollector<Resource<StreamResponse>> {
    override suspend fun emit(value: Resource<StreamResponse>) {
        when (value) {
            is Resource.Success -> {
                // The caller receives the same response object whose fields fill the event below.
                collector.emit(Result.success(value.data))
                network.jmClientEvent.invokeEvent(
                    OnLiveStreamingEvents(
                        LiveStreamingEvents(
                            LiveStreamingSocketEventTypes.STREAM_CREATED,
                            LiveStreamingSocketResponseData(streamPageUrl = value.data.streamPageUrl, streamId = value.data.id)
                        )
                    )
                )
            }
            is Resource.Error -> {
                // Failure reaches the caller before the body parsing below runs.
                collector.emit(Result.failure(value.error))
                // The event carries only the parsed message of an HttpException, or another
                // error's own message; errorCode is not passed on.
                val errorMessage = (value.error as? HttpException)?.parseErrorJson()?.first
                    ?: value.error.message ?: ""
                // The message falls back to an empty string when neither the parsed body nor the
                // exception yields one.
                network.jmClientEvent.invokeEvent(
                    OnLiveStreamingEvents(
                        LiveStreamingEvents(
                            LiveStreamingSocketEventTypes.LIVE_STREAMING_ERROR,
                            errorMessage = errorMessage
                        )
                    )
                )
            }
            else -> {}
        }
    }
}
