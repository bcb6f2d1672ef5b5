/*
 * Sends recording start and stop requests to RecordingService. Each call is wrapped in a lambda
 * handed to NetworkCall.sendRequest, which returns a Flow of Resource around the raw response
 * body.
 */
package com.lorlania.core.network.api.recording

import com.lorlania.core.network.Resource
import kotlinx.coroutines.flow.Flow
import com.lorlania.core.network.NetworkCall
import com.lorlania.core.network.api.recording.model.RecordingRequest

class RecordingRepositoryImpl(
    private val networkCall: NetworkCall,
    private val recordingService: RecordingService
) : RecordingRepository {
    /**
     * Start and stop take the same RecordingRequest type and differ only in which service method
     * the lambda calls.
     */
    override suspend fun recordingStart(recordingRequest: RecordingRequest): Flow<Resource<okhttp3.ResponseBody>> {
        return networkCall.sendRequest(
            { recordingService.recordingStart(recordingRequest) }
        )
    }

    override suspend fun recordingStop(recordingRequest: RecordingRequest): Flow<Resource<okhttp3.ResponseBody>> {
        return networkCall.sendRequest(
            { recordingService.recordingStop(recordingRequest) }
        )
    }
}
