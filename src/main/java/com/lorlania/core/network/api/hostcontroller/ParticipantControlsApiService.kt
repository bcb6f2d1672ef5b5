/*
 * Each call posts one request object through the configured converter; as a suspend Retrofit call
 * it throws HttpException on a non-2xx answer, which callers must catch or wrap.
 */
package com.lorlania.core.network.api.hostcontroller

import retrofit2.http.Body
import retrofit2.http.POST
import com.lorlania.core.network.api.hostcontroller.model.AddRemoveCoHostResponse
import com.lorlania.core.network.api.hostcontroller.model.AddRemoveCoHostStatusRequest
import com.lorlania.core.network.api.hostcontroller.model.AllCameraStatusRequest
import com.lorlania.core.network.api.hostcontroller.model.AllHandsStatusRequest
import com.lorlania.core.network.api.hostcontroller.model.AllMicStatusRequest
import com.lorlania.core.network.api.hostcontroller.model.HandRaiseStatusRequest
import com.lorlania.core.network.api.hostcontroller.model.LockMeetingRequestBody
import com.lorlania.core.network.api.hostcontroller.model.ParticipantTypeChangeRequestBody
import com.lorlania.core.network.api.hostcontroller.model.RemoveParticipantRequestBody
import com.lorlania.core.network.api.participants.model.CameraStatusRequest
import com.lorlania.core.network.api.participants.model.MicStatusRequest
import okhttp3.ResponseBody

/**
 * Suspend Retrofit calls for host controls over participants. Each call returns the response
 * body. Paths begin with a slash, so they resolve from the host root and
 * drop any path part of the base URL.
 */
internal interface ParticipantControlsApiService {
    @POST("/api/portal/removeparticipant")
    suspend fun removeFromMeeting(@Body body: RemoveParticipantRequestBody): ResponseBody

    /**
     * Posts the participant type change and hands back the raw response body.
     */
    @POST("/api/roomconnectionstatus/control/participantType")
    suspend fun notifyParticipantTypeChanged(@Body body: ParticipantTypeChangeRequestBody): ResponseBody

    /**
     * lockMeeting and unlockMeeting send the same body type; only the path chooses the action.
     */
    @POST("/api/lock-room")
    suspend fun lockMeeting(@Body body: LockMeetingRequestBody): ResponseBody

    @POST("/api/unlock-room")
    suspend fun unlockMeeting(@Body body: LockMeetingRequestBody): ResponseBody

    /**
     * Same endpoint as addRemoveCoHost, but the answer is parsed into AddRemoveCoHostResponse
     * instead of left raw.
     */
    @POST("/api/roomconnectionstatus/hosts")
    suspend fun addOrRemoveCoHost(@Body body: AddRemoveCoHostStatusRequest): AddRemoveCoHostResponse

    @POST("/api/roomconnectionstatus/hosts")
    suspend fun addRemoveCoHost(@Body body: AddRemoveCoHostStatusRequest): ResponseBody

    /**
     * Mic and camera requests use types from the participants model package, shared with
     * ParticipantService.
     */
    @POST("/api/roomconnectionstatus/control/audio")
    suspend fun muteParticipantMic(@Body body: MicStatusRequest): ResponseBody

    /**
     * The All endpoints take separate request types from the single-participant ones.
     */
    @POST("/api/roomconnectionstatus/control/audioAll")
    suspend fun muteAllParticipantsAudio(@Body body: AllMicStatusRequest): ResponseBody

    @POST("/api/roomconnectionstatus/control/video")
    suspend fun muteParticipantCamera(@Body body: CameraStatusRequest): ResponseBody

    @POST("/api/roomconnectionstatus/control/videoAll")
    suspend fun muteUnMuteEveryoneCamera(@Body body: AllCameraStatusRequest): ResponseBody

    /**
     * Hand lowering posts to the same hosts path as the co-host calls; only the body type differs.
     */
    @POST("/api/roomconnectionstatus/hosts")
    suspend fun lowerParticipantHand(@Body body: HandRaiseStatusRequest): ResponseBody

    /**
     * Shares its path with lowerParticipantHand, differing only by sending AllHandsStatusRequest.
     */
    @POST("/api/roomconnectionstatus/hosts")
    suspend fun lowerAllParticipantsRaisedHands(@Body body: AllHandsStatusRequest): ResponseBody
}
