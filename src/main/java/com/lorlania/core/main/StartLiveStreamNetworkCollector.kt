/*
 * Converts the Resource stream from starting a live stream into Kotlin Result values for a
 * downstream collector that takes Any. Loading states are dropped, so only outcomes reach that
 * collector. On error it also raises a LIVE_STREAMING_ERROR event through the network's
 * jmClientEvent, so listeners learn of the failure apart from the caller.
 */
package com.lorlania.core.main

import com.lorlania.core.event.LiveStreamingEvents
import com.lorlania.core.event.LiveStreamingSocketEventTypes
import com.lorlania.core.main.event.OnLiveStreamingEvents
import com.lorlania.core.network.Resource
import com.lorlania.core.network.api.livestreaming.model.LiveStreamingStartResponse
import com.lorlania.core.utils.parseErrorJson
import kotlinx.coroutines.flow.FlowCollector
import retrofit2.HttpException

internal class StartLiveStreamNetworkCollector(
    private val collector: FlowCollector<Any>,
    private val network: JMClientNetwork
) : FlowCollector<Resource<LiveStreamingStartResponse>> {
    /**
     * Emits at most one Result for each incoming value, and Loading produces nothing.
     */
    override suspend fun emit(value: Resource<LiveStreamingStartResponse>) {
        when (value) {
            Resource.Loading -> {}
            is Resource.Success -> {
                collector.emit(Result.success(value.data))
            }
            is Resource.Error -> {
                // The failure Result is emitted before the event is built, so an exception thrown
                // by the downstream collector means the error event is never raised.
                collector.emit(Result.failure<LiveStreamingStartResponse>(value.error))

                // An HttpException has its body parsed for the message; other errors carry their own
                // message into the event.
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
