/*
 * Turns the delete-live-stream Resource into a Result for the wrapped collector and mirrors the
 * outcome as a live-streaming event. The STREAM_DELETED event takes its streamId from the
 * constructor's liveStreamId. The ResponseBody is passed to the caller unread. Other Resource
 * variants are ignored.
 */
package com.lorlania.core.main

import com.lorlania.core.event.LiveStreamingEvents
import com.lorlania.core.event.LiveStreamingSocketEventTypes
import com.lorlania.core.main.event.OnLiveStreamingEvents
import com.lorlania.core.network.Resource
import com.lorlania.core.utils.parseErrorJson
import com.lorlania.core.websocket.model.LiveStreamingSocketResponseData
import kotlinx.coroutines.flow.FlowCollector
import okhttp3.ResponseBody
import retrofit2.HttpException

internal class DeleteLiveStreamCollector(
    private val collector: FlowCollector<Result<ResponseBody>>,
    private val liveStreamId: String,
    private val network: JMClientNetwork
) : FlowCollector<Resource<ResponseBody>> {
    override suspend fun emit(value: Resource<ResponseBody>) {
        when (value) {
            is Resource.Success -> {
                // The caller hears of success before the event is dispatched.
                collector.emit(Result.success(value.data))
                // The deletion event is built and dispatched here
                network.jmClientEvent.invokeEvent(
                    OnLiveStreamingEvents(
                        LiveStreamingEvents(
                            LiveStreamingSocketEventTypes.STREAM_DELETED,
                            LiveStreamingSocketResponseData(streamId = liveStreamId)
                        )
                    )
                )
            }
            is Resource.Error -> {
                (value.error as? HttpException)?.parseErrorJson()?.let { (errorMessage, errorCode) ->
                    network.jmClientEvent.invokeEvent(
                        OnLiveStreamingEvents(
                            LiveStreamingEvents(
                                LiveStreamingSocketEventTypes.LIVE_STREAMING_ERROR,
                                errorMessage = errorMessage
                            )
                        )
                    )
                }
                // Non-HTTP errors, and HTTP errors for which parseErrorJson returns null, raise no
                // event. The failure is emitted after any event, the reverse of the order used by
                // the create collector.
                collector.emit(Result.failure(value.error))
            }
            else -> {}
        }
    }
}
