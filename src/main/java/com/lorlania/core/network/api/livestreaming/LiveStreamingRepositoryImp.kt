/*
 * Exposes the live-streaming operations of LiveStreamingRepository by passing each one to
 * LiveStreamApiService inside networkCall.sendRequest, so callers receive a Flow of Resource
 * instead of a raw service result. The class holds no state of its own beyond the two
 * collaborators given to its constructor. Each method forwards its arguments to the service
 * unchanged and in the same order.
 */
package com.lorlania.core.network.api.livestreaming

import com.lorlania.core.network.api.livestreaming.model.LiveStreamingStartResponse
import okhttp3.ResponseBody
import com.lorlania.core.network.api.livestreaming.model.StreamResponse
import com.lorlania.core.network.Resource
import kotlinx.coroutines.flow.Flow
import com.lorlania.core.network.NetworkCall
import com.lorlania.core.network.api.livestreaming.model.CreateLiveStreamRequest
import com.lorlania.core.network.api.livestreaming.model.EnableLiveStreamRequest

/**
 * The service call is handed to sendRequest as a lambda, so when it runs and how its result or
 * failure becomes a Resource is decided by NetworkCall.
 */
class LiveStreamingRepositoryImp(
    private val networkCall: NetworkCall,
    private val liveStreamApiService: LiveStreamApiService,
) : LiveStreamingRepository {
    override suspend fun createLiveStream(createLiveStreamRequest: CreateLiveStreamRequest): Flow<Resource<StreamResponse>> {
        return networkCall.sendRequest {
            liveStreamApiService.createLiveStream(createLiveStreamRequest)
        }
    }

    override suspend fun deleteLiveStream(liveStreamId: String): Flow<Resource<ResponseBody>> {
        return networkCall.sendRequest {
            liveStreamApiService.deleteLiveStream(liveStreamId)
        }
    }

    /**
     * The service receives meetingId, the request body and liveStreamType in that order.
     */
    override suspend fun enableLiveStream(
        meetingId: String,
        enableLiveStreamRequest: EnableLiveStreamRequest,
        liveStreamType: String,
    ): Flow<Resource<ResponseBody>> {
        return networkCall.sendRequest {
            liveStreamApiService.enableLiveStream(
                meetingId,
                enableLiveStreamRequest,
                liveStreamType
            )
        }
    }

    /**
     * The service method called here is getLiveStream, and its list result is wrapped as it is.
     */
    override suspend fun getLiveStreams(): Flow<Resource<ArrayList<StreamResponse>>> {
        return networkCall.sendRequest {
            liveStreamApiService.getLiveStream()
        }
    }

    /**
     * In start and stop, liveStreamType comes before meetingId, the reverse of the order in
     * enableLiveStream.
     */
    override suspend fun startLiveStream(liveStreamType: String, meetingId: String): Flow<Resource<LiveStreamingStartResponse>> {
        return networkCall.sendRequest {
            liveStreamApiService.startLiveStream(liveStreamType, meetingId)
        }
    }

    override suspend fun stopLiveStream(liveStreamType: String, meetingId: String): Flow<Resource<ResponseBody>> {
        return networkCall.sendRequest {
            liveStreamApiService.stopLiveStream(liveStreamType, meetingId)
        }

    }

    /**
     * The request type is the same one createLiveStream uses, with liveStreamId picking the stream
     * to change.
     */
    override suspend fun updateLiveStream(
        liveStreamId: String,
        createLiveStreamRequest: CreateLiveStreamRequest
    ): Flow<Resource<StreamResponse>> {
        return networkCall.sendRequest {
            liveStreamApiService.updateLiveStream(liveStreamId, createLiveStreamRequest)
        }
    }

}
