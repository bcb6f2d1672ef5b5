/*
 * Implements the live stream data source by passing each operation to the injected API service
 * inside getResult, which receives the application context and produces the Result. Enable, start
 * and stop pick between meeting and PMI endpoints by checking whether the meeting id contains
 * "sm". The other operations map one to one onto service calls.
 */
package org.galsavik.meet.settings.data.source.remote

import android.content.Context
import org.galsavik.meet.network.data.Result
import org.galsavik.meet.network.data.source.remote.RemoteDataSource
import org.galsavik.meet.settings.data.source.LiveStreamDataSource
import org.galsavik.meet.settings.model.CreateLiveStreamRequest
import org.galsavik.meet.settings.model.EnableLiveStreamRequest
import org.galsavik.meet.settings.model.LiveStreamingStartResponse
import org.galsavik.meet.settings.model.SetAudioLevelRequest

/**
 * The application context is held only to hand to getResult on every call.
 */
internal class LiveStreamRemoteDataSource(
    private val applicationContext: Context,
    private val apiService: LiveStreamApiService
) : LiveStreamDataSource, RemoteDataSource {

    override suspend fun createLiveStream(request: CreateLiveStreamRequest) = getResult(applicationContext) {
        apiService.createLiveStream(request)
    }

    override suspend fun deleteLiveStream(liveStreamId: String) = getResult(applicationContext) {
        apiService.deleteLiveStream(liveStreamId)
    }

    /**
     * The meeting id, request and liveStreamType go unchanged to whichever endpoint the id check
     * selects.
     */
    override suspend fun enableLiveStreamCustom(
        meetingId: String,
        request: EnableLiveStreamRequest,
        liveStreamType: String
    ) = getResult(applicationContext) {
        // Meeting ids without "sm" are served by the PMI endpoints
        if(meetingId.contains("sm")) {
            apiService.enableLiveStreamCustom(meetingId, request, liveStreamType)
        }
        else
            apiService.enablePmiLiveStream(meetingId, request, liveStreamType)
    }

    override suspend fun getLiveStreams() = getResult(applicationContext) {
        apiService.getLiveStream()
    }

    override suspend fun setAudioLevel(request: SetAudioLevelRequest) = getResult(applicationContext) {
        apiService.setAudioLevel(request)
    }

    override suspend fun startLiveStream(liveStreamType: String, meetingId: String): Result<LiveStreamingStartResponse> {
        return getResult(applicationContext) {
            // The check is case-sensitive and matches anywhere in the id. So "sm-42" goes to
            // startLiveStream, while "SM-42" or "12345" go to startPmiLiveStream.
            if(meetingId.contains("sm"))
                apiService.startLiveStream(liveStreamType,meetingId)
            else
                apiService.startPmiLiveStream(liveStreamType,meetingId)
        }
    }

    override suspend fun stopLiveStream(liveStreamType: String, meetingId: String) = getResult(applicationContext) {
        // This is the same id check as in enable and start, so a given meeting id always reaches
        // the same endpoint family for stopping as for starting.
        if(meetingId.contains("sm"))
            apiService.stopLiveStream(liveStreamType,meetingId)
        else
            apiService.stopPmiLiveStream(liveStreamType,meetingId)
    }

    override suspend fun updateLiveStream(liveStreamId: String, request: CreateLiveStreamRequest) = getResult(applicationContext) {
        apiService.updateLiveStream(liveStreamId, request)
    }

}
