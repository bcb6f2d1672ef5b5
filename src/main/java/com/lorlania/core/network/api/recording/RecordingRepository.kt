package com.lorlania.core.network.api.recording

import bg.CallStateFlow
import com.lorlania.core.network.api.recording.model.RecordingRequest

/**
 * Suspend calls that start and stop the recording of a meeting.
 */
interface RecordingRepository {
    suspend fun recordingStart(recordingRequest: RecordingRequest): CallStateFlow

    suspend fun recordingStop(recordingRequest: RecordingRequest): CallStateFlow
}
