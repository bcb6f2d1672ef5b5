package org.galsavik.meet.participants.data.source.remote

import retrofit2.http.Body
import retrofit2.http.POST


import okhttp3.ResponseBody

import org.galsavik.meet.participants.data.model.CoHostLimitResponse
import org.galsavik.meet.participants.data.model.ScreenShareStartResponse
import org.galsavik.meet.participants.data.source.dto.AddRemoveCoHostStatusRequestBody
import org.galsavik.meet.participants.data.source.dto.AllCameraStatusRequestBody
import org.galsavik.meet.participants.data.source.dto.AllHandsStatusRequestBody
import org.galsavik.meet.participants.data.source.dto.AllMicStatusRequestBody
import org.galsavik.meet.participants.data.source.dto.CameraStatusRequestBody
import org.galsavik.meet.participants.data.source.dto.HandRaiseStatusRequestBody
import org.galsavik.meet.participants.data.source.dto.MicStatusRequestBody
import org.galsavik.meet.participants.data.source.dto.MuteOnEntryRequestBody
import org.galsavik.meet.participants.data.source.dto.RemoveParticipantRequestBody
import org.galsavik.meet.participants.data.source.dto.ScreenShareStatusRequestBody

/**
 * Per-participant and everyone-at-once controls use separate paths and separate body types. The
 * single-target calls go to "audio" and "video", the bulk calls to "audioAll" and "videoAll".
 */
interface ParticipantControlsApiService {
    @POST("/api/portal/removeparticipant")
    suspend fun removeFromMeeting(@Body requestBody: RemoveParticipantRequestBody): ResponseBody

    @POST("/api/roomconnectionstatus/control/audio")
    suspend fun muteUnmuteMic(@Body micRequestBody: MicStatusRequestBody): ResponseBody

    @POST("/api/roomconnectionstatus/control/video")
    suspend fun muteUnmuteCamera(@Body cameraRequestBody: CameraStatusRequestBody): ResponseBody

    @POST("/api/roomconnectionstatus/control/audioAll")
    suspend fun muteUnmuteEveryoneMic(@Body micAllRequestBody: AllMicStatusRequestBody): ResponseBody

    @POST("/api/roomconnectionstatus/control/videoAll")
    suspend fun muteUnmuteEveryoneCamera(@Body micAllRequestBody: AllCameraStatusRequestBody): ResponseBody

    /**
     * This method and the next three all post to the same "/hosts" path. Only the body type
     * differs between them, so changing the fields of one of these bodies changes what that shared
     * path receives. Only addRemoveCoHost reads a typed reply, CoHostLimitResponse; the other
     * three read a raw ResponseBody.
     */
    @POST("/api/roomconnectionstatus/hosts")
    suspend fun addRemoveCoHost(@Body requestBody: AddRemoveCoHostStatusRequestBody): CoHostLimitResponse

    @POST("/api/roomconnectionstatus/hosts")
    suspend fun updateAllHandRaiseStatus(@Body requestBody: AllHandsStatusRequestBody): ResponseBody

    @POST("/api/roomconnectionstatus/hosts")
    suspend fun updateHandRaiseStatus(@Body requestBody: HandRaiseStatusRequestBody): ResponseBody

    @POST("/api/roomconnectionstatus/hosts")
    suspend fun updateMuteOnEntry(@Body requestBody: MuteOnEntryRequestBody): ResponseBody

    /**
     * Reads a typed ScreenShareStartResponse rather than a raw ResponseBody.
     */
    @POST("/api/roomconnectionstatus/sharescreen")
    suspend fun updateScreenShareStatus(@Body requestBody: ScreenShareStatusRequestBody): ScreenShareStartResponse

}
