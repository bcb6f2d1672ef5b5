/*
 * Records the outcome of a start-live-stream request in a BooleanRef shared with whoever created
 * this collector. A success sets it to true and logs the stream page URL. A failure reports an
 * error and leaves the flag unchanged.
 */
package com.lorlania.core.main

import com.lorlania.core.log.CoreSDKErrorType
import com.lorlania.core.log.Logger
import com.lorlania.core.network.api.livestreaming.model.LiveStreamingStartResponse
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.flow.FlowCollector

internal class StartLiveStreamCollector<T>(
    private val streamStarted: Ref.BooleanRef,
    private val client: JMClient,
) : FlowCollector<Result<T>> {
    override suspend fun emit(value: Result<T>) {
        if (value.isSuccess) {
            streamStarted.element = true
            Logger.info(
                "JMClient",
                "Stream started on url ${(value.getOrNull() as LiveStreamingStartResponse?)?.streamPageUrl}",
            )
            return
        }

        client.invokeCoreSDKError(
            CoreSDKErrorType.FailToStartLiveStreaming,
            value.exceptionOrNull()?.message,
        )
    }
}
