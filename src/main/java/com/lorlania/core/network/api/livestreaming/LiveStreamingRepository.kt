/*
 * Declares the live-stream operations as suspend functions, each returning a flow whose values are
 * Resource states for one call.
 */
package com.lorlania.core.network.api.livestreaming

import com.lorlania.core.network.api.livestreaming.model.LiveStreamingStartResponse
import okhttp3.ResponseBody
import com.lorlania.core.network.api.livestreaming.model.StreamResponse
import com.lorlania.core.network.Resource
import kotlinx.coroutines.flow.Flow
import com.lorlania.core.network.api.livestreaming.model.CreateLiveStreamRequest
import com.lorlania.core.network.api.livestreaming.model.EnableLiveStreamRequest

interface LiveStreamingRepository {
    /**
     * The meeting id comes first and the stream type last, as in the service call.
     */
    suspend fun enableLiveStream(meetingId: String, enableLiveStreamRequest: EnableLiveStreamRequest, liveStreamType: String): Flow<Resource<ResponseBody>>

    suspend fun createLiveStream(createLiveStreamRequest: CreateLiveStreamRequest): Flow<Resource<StreamResponse>>

    suspend fun updateLiveStream(liveStreamId: String, createLiveStreamRequest: CreateLiveStreamRequest): Flow<Resource<StreamResponse>>

    suspend fun deleteLiveStream(liveStreamId: String): Flow<Resource<ResponseBody>>

    /**
     * ArrayList here is Kotlin's alias for java.util.ArrayList, so it matches the service result.
     */
    suspend fun getLiveStreams(): Flow<Resource<ArrayList<StreamResponse>>>

    suspend fun startLiveStream(liveStreamType: String, meetingId: String): Flow<Resource<LiveStreamingStartResponse>>

    /**
     * Start and stop take the stream type before the meeting id.
     */
    suspend fun stopLiveStream(liveStreamType: String, meetingId: String): Flow<Resource<ResponseBody>>
}
