/*
 * Records the outcome of a stop-live-stream request. A success sets the shared BooleanRef to true.
 * A failure reports a stop error and leaves the flag as it was.
 */
package com.lorlania.core.main

import com.lorlania.core.log.CoreSDKErrorType
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.flow.FlowCollector

internal class StopLiveStreamCollector<T>(
    private val streamStopped: Ref.BooleanRef,
    private val client: JMClient,
) : FlowCollector<Result<T>> {
    override suspend fun emit(value: Result<T>) {
        if (value.isSuccess) {
            streamStopped.element = true
            return
        }

        client.invokeCoreSDKError(
            CoreSDKErrorType.FailToStopLiveStreaming,
            value.exceptionOrNull()?.message,
        )
    }
}
