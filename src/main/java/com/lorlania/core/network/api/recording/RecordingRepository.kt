package com.lorlania.core.network.api.recording

import com.lorlania.core.network.Resource
import kotlinx.coroutines.flow.Flow
import com.lorlania.core.network.api.recording.model.RecordingRequest

/**
 * Suspend calls that start and stop the recording of a meeting.
 */
interface RecordingRepository {
    suspend fun recordingStart(recordingRequest: RecordingRequest): Flow<Resource<okhttp3.ResponseBody>>

    suspend fun recordingStop(recordingRequest: RecordingRequest): Flow<Resource<okhttp3.ResponseBody>>
}
