package com.lorlania.core.main

import com.lorlania.core.log.CoreSDKErrorType
import com.lorlania.core.network.api.livestreaming.model.StreamResponse
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.flow.FlowCollector

/**
 * Collector for creating live stream
 *
 * @property resultStream a reference to stream details
 * @property client A reference to the JMClient
 */
internal class JMClientCreateLiveStreamCollector<T>(
    private val resultStream: Ref.ObjectRef<StreamResponse?>,
    private val client: JMClient
) : FlowCollector<T> {
    override suspend fun emit(value: T) {
        // Unchecked cast: a value that is not a Result throws ClassCastException.
        value as Result<StreamResponse?>
        value.onSuccess {
            // A successful null response leaves any stream already held unchanged.
            it?.let { resultStream.element = it }
        }
        value.onFailure {
            // Only a stream already held gets its message cleared.
            resultStream.element?.errorMessage = ""
            client.invokeCoreSDKError(
                CoreSDKErrorType.FailToCreateLiveStreaming,
                value.exceptionOrNull()?.message
            )
        }
    }
}
