package org.galsavik.meet.conference.data.remote

import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Query


import okhttp3.RequestBody
import okhttp3.ResponseBody

import org.galsavik.meet.conference.model.DisconnectVCModel
import org.galsavik.meet.conference.model.FeedbackReasonModel
import org.galsavik.meet.conference.model.VCEndRequestBody
import org.galsavik.meet.conference.model.VCMuteUnMuteAudioRequest
import org.galsavik.meet.conference.model.VCMuteUnMuteVideoRequest
import org.galsavik.meet.contacts.model.PrivateIPModel
import org.galsavik.meet.network.models.RecordingStatusResponse
import org.galsavik.meet.recording.model.RecordingResponse
import org.galsavik.meet.schedule.model.WaitingStopRoomRequest

/**
 * Conference control calls. Several return a raw ResponseBody, so parsing the reply and closing
 * the body are left to the caller.
 */
interface VCApiService {
    @GET("/api/config/tenantconfig")
    suspend fun getTenantIpConfig(): PrivateIPModel

    @POST("/api/endparticipant")
    suspend fun vcEndCall(@Body vcEndBody: VCEndRequestBody): DisconnectVCModel

    /**
     * Returns a raw ResponseBody. The caller must read or close it to release the connection.
     */
    @POST("/api/muteAudio")
    suspend fun muteUnMuteVCAudio(@Body muteAudioBody: VCMuteUnMuteAudioRequest): ResponseBody

    @POST("/api/stopVideo")
    suspend fun muteUnMuteVCVideo(@Body muteVideoBody: VCMuteUnMuteVideoRequest): ResponseBody

    /**
     * Recording status is read from the conference details endpoint, keyed by history id.
     */
    @GET("/api/getconferencedetails")
    suspend fun getRecordingStatus(@Query("historyId") historyId: String): RecordingStatusResponse

    /**
     * Start and stop take an untyped RequestBody. The caller builds the content and its media
     * type.
     */
    @POST("/api/recording/start")
    suspend fun getStartRecording(@Body any: RequestBody): RecordingResponse

    @POST("/api/recording/stop")
    suspend fun getStopRecording(@Body any: RequestBody): RecordingResponse

    @GET("/api/feedback/reasons")
    suspend fun getFeedback(): FeedbackReasonModel

    /**
     * Accept and reject post the same raw body type to sibling paths. Stop-waiting takes a typed
     * request instead.
     */
    @POST("/api/shorturl/waitingroom/accept")
    suspend fun acceptWaiting(@Body body: RequestBody): ResponseBody

    @POST("/api/shorturl/waitingroom/reject")
    suspend fun rejectWaiting(@Body body: RequestBody): ResponseBody

    @POST("/api/shorturl/waitingroom/stopwaiting")
    suspend fun stopWaitingRoom(@Body body: WaitingStopRoomRequest): ResponseBody

}
