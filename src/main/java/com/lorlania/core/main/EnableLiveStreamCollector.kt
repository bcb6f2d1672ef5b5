/*
 * Relays the result of enabling live streaming, ignoring Loading. On success it passes the raw
 * response body on. On an error it emits a failure and then raises a LIVE_STREAMING_ERROR event
 * carrying the best message it can find.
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

private class EnableLiveStreamCollector(
    private val collector: FlowCollector<Result<Any>>,
    private val network: JMClientNetwork
) : FlowCollector<Resource<ResponseBody>> {

    override suspend fun emit(value: Resource<ResponseBody>) {
        when (value) {
            Resource.Loading -> {}
            is Resource.Error -> {
                // The failure reaches the caller's collector before the event is raised.
                collector.emit(
                    Result.failure(value.error)
                )
                // If parseErrorJson yields nothing and the error has no message, the event carries
                // an empty message rather than null.
                with(value) {
                    // An HttpException has its body parsed for the message; other errors carry
                    // their own message into the event.
                    ((error as? HttpException)?.parseErrorJson()?.first ?: error.message ?: "").let {
                        network.jmClientEvent.invokeEvent(
                            OnLiveStreamingEvents(
                                LiveStreamingEvents(
                                    LiveStreamingSocketEventTypes.LIVE_STREAMING_ERROR,
                                    errorMessage = it
                                )
                            )
                        )
                    }
                }
            }
            is Resource.Success -> {
                // The body is forwarded unread, so reading and closing it is left to whoever
                // receives the Result.
                collector.emit(Result.success(value.data))
            }
        }
    }
}
