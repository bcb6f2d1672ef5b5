package com.lorlania.core.network.api.livestreaming

import com.lorlania.core.network.api.livestreaming.model.CreateLiveStreamRequest
import com.lorlania.core.network.api.livestreaming.model.EnableLiveStreamRequest
import bg.l

/**
 * Suspend live-stream operations. Each resumes with an l_2 rather than the service's typed
 * responses.
 */
interface LiveStreamingRepository {
    suspend fun enableLiveStream(meetingId: String, enableLiveStreamRequest: EnableLiveStreamRequest, liveStreamType: String): l

    suspend fun createLiveStream(createLiveStreamRequest: CreateLiveStreamRequest): l

    suspend fun updateLiveStream(liveStreamId: String, createLiveStreamRequest: CreateLiveStreamRequest): l

    suspend fun deleteLiveStream(liveStreamId: String): l

    /**
     * Named in the plural, unlike the service's getLiveStream, which returns the full list.
     */
    suspend fun getLiveStreams(): l

    /**
     * Takes the type before the meeting id, the same order as the service methods.
     */
    suspend fun startLiveStream(liveStreamType: String, meetingId: String): l

    suspend fun stopLiveStream(liveStreamType: String, meetingId: String): l
}
