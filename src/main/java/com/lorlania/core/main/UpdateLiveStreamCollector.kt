/*
 * Handles the Resource from updating a live stream, emitting a Result to the downstream collector
 * for success or error and ignoring Loading. On success it also constructs a STREAM_UPDATED event
 * carrying the returned stream id. On error it raises a LIVE_STREAMING_ERROR event on
 * jmClientEvent, with a message drawn from the error.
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

internal class UpdateLiveStreamCollector(
    private val collector: FlowCollector<Any>,
    private val network: JMClientNetwork
) : FlowCollector<Resource<StreamResponse>> {
    override suspend fun emit(value: Resource<StreamResponse>) {
        when (value) {
            Resource.Loading -> {}
            is Resource.Success -> {
                // The Result carries the full StreamResponse, and only its id is copied into the
                // event data below.
                collector.emit(Result.success(value.data))

                // The event is built here but not passed to jmClientEvent.
                OnLiveStreamingEvents(
                    LiveStreamingEvents(
                        LiveStreamingSocketEventTypes.STREAM_UPDATED,
                        data = LiveStreamingSocketResponseData(
                            streamId = value.data.id
                        )
                    )
                )

            }
            is Resource.Error -> {
                // The failure is emitted before the event is invoked, so a downstream collector
                // that throws prevents the error event.
                collector.emit(Result.failure<StreamResponse>(value.error))

                // HttpException errors are parsed for the message; other errors use their own
                // message as the event error.
                val errorMessage = (value.error as? HttpException)?.parseErrorJson()?.component1()
                    ?: value.error.message.orEmpty()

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
