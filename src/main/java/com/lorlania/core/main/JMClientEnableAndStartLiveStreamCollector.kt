package com.lorlania.core.main

import com.lorlania.core.log.CoreSDKErrorType
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.flow.FlowCollector

/**
 * Collector for enabling live stream
 *
 * @property streamEnabledAndStarted a flag whether the live stream was enabled and started successfully
 * @property client a reference to the JMClient
 * @property meetingId a reference to the meeting id
 * @property liveStreamType a reference to the type of stream
 */
internal class JMClientEnableAndStartLiveStreamCollector<T>(
    private val streamEnabledAndStarted: Ref.BooleanRef,
    private val client: JMClient, private val meetingId: String,
    private val liveStreamType: String
) : FlowCollector<T> {
    override suspend fun emit(value: T) {
        value as Result<*>
        value.onFailure {
            client.invokeCoreSDKError(
                CoreSDKErrorType.FailToStartLiveStreaming,
                value.exceptionOrNull()?.message
            )
            // onFailure is inline, so this return leaves emit and the stream is never started.
            return
        }
        // The flag takes whatever startLiveStream reports, so a successful enable can still leave
        // it false.
        streamEnabledAndStarted.element = client.startLiveStream(meetingId, liveStreamType)
    }
}
