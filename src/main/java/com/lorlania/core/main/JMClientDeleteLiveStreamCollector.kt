package com.lorlania.core.main

import com.lorlania.core.log.CoreSDKErrorType
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.flow.FlowCollector

/**
 * Collector for deleting live stream
 *
 * @property streamDeleted a flag whether the live stream was deleted successfully
 * @property client a reference to the JMClient
 */
internal class JMClientDeleteLiveStreamCollector<T>(
    private val streamDeleted: Ref.BooleanRef,
    private val client: JMClient
) : FlowCollector<T> {
    override suspend fun emit(value: T) {
        value as Result<*>
        value.onSuccess {
            // Never reset to false here, so one success keeps the flag true.
            streamDeleted.element = true
        }
        value.onFailure {
            // The message is null when the failure carries none.
            client.invokeCoreSDKError(
                CoreSDKErrorType.FailToDeleteLiveStreaming,
                value.exceptionOrNull()?.message
            )
        }
    }
}
