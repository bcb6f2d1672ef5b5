/*
 * Declares Retrofit calls along a participant's time in a meeting: room details, joining, call
 * details, connection status, participant lists, mic and camera changes, leaving, the waiting room
 * and leaving a chat thread. Several calls take their whole path as a url argument, so the caller
 * chooses the endpoint; the rest use fixed paths from the host root.
 */
package com.lorlania.core.network.api.participants

import retrofit2.http.Body
import retrofit2.http.DELETE
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.POST
import retrofit2.http.Path
import retrofit2.http.Query
import com.lorlania.core.network.api.participants.model.CameraStatusRequest
import com.lorlania.core.network.api.participants.model.CreateRoomRequestWithPin
import com.lorlania.core.network.api.participants.model.FetchCurrentParticipant
import com.lorlania.core.network.api.participants.model.GetRoomParticipantsResponse
import com.lorlania.core.network.api.participants.model.HistoryIdResponse
import com.lorlania.core.network.api.participants.model.JoinCallRequest
import com.lorlania.core.network.api.participants.model.LeaveMeetingChatResponse
import com.lorlania.core.network.api.participants.model.LeaveMeetingRequest
import com.lorlania.core.network.api.participants.model.LeaveResponse
import com.lorlania.core.network.api.participants.model.MicStatusRequest
import com.lorlania.core.network.api.participants.model.NotifyJoinCallRequest
import com.lorlania.core.network.api.participants.model.ParticipantConnectionStatusRequestBody
import com.lorlania.core.network.api.participants.model.ParticipantConnectionStatusResponse
import com.lorlania.core.network.api.participants.model.RoomDetailsTokenResponse
import com.lorlania.core.network.api.participants.model.RoomDetailsWithPinResponse
import com.lorlania.core.network.api.participants.model.WaitingStopRoomRequest
import okhttp3.ResponseBody

interface ParticipantService {
    /**
     * blockWaitingRoomSocket is always sent as a query parameter, and a null deviceid header is
     * left out.
     */
    @POST("/api/shorturl/roomdetails")
    suspend fun getRoomDetails(@Header("deviceid") deviceId: String?, @Body createRoomRequestWithPin: CreateRoomRequestWithPin?, @Query("blockWaitingRoomSocket") blockWaitingRoomSocket: Boolean): RoomDetailsWithPinResponse

    /**
     * encoded = true keeps slashes in url as path separators rather than escaping them, so url can
     * span several segments.
     */
    @POST("{url}")
    suspend fun joinCall(@Path(encoded = true, value = "url") url: String, @Body joinCallRequest: JoinCallRequest): HistoryIdResponse

    /**
     * historyId is also inserted unescaped, so it must already be URL-safe.
     */
    @GET("/api/calls/{historyId}")
    suspend fun getCallDetails(@Path(encoded = true, value = "historyId") historyId: String?): RoomDetailsTokenResponse

    /**
     * Same url pattern as joinCall; the caller supplies the full path.
     */
    @POST("{url}")
    suspend fun updateConnectionStatusForGuestUser(@Path(encoded = true, value = "url") url: String, @Body participantConnectionStatusRequestBody: ParticipantConnectionStatusRequestBody): ParticipantConnectionStatusResponse

    @POST("{url}")
    suspend fun fetchCurrentParticipantsLatest(@Path(encoded = true, value = "url") url: String, @Body fetchCurrentParticipant: FetchCurrentParticipant?): GetRoomParticipantsResponse

    /**
     * Mic and camera changes go to caller-given paths, unlike the fixed control paths in
     * ParticipantControlsApiService.
     */
    @POST("{url}")
    suspend fun muteUnMuteParticipantLatest(@Path(encoded = true, value = "url") url: String, @Body micStatusRequest: MicStatusRequest): ResponseBody

    @POST("{url}")
    suspend fun cameraMuteUnMuteParticipantLatest(@Path(encoded = true, value = "url") url: String, @Body cameraStatusRequest: CameraStatusRequest?): ResponseBody

    /**
     * Combines a device id header with a caller-given path.
     */
    @POST("{url}")
    suspend fun leaveFromMeeting(@Header("deviceid") deviceId: String?, @Path(encoded = true, value = "url") url: String, @Body leaveMeetingRequest: LeaveMeetingRequest): LeaveResponse

    /**
     * The join notification goes to a fixed root path.
     */
    @POST("/api/notifyhhcalljoincb")
    suspend fun notifyOnJoinCall(@Body notifyJoinCallRequest: NotifyJoinCallRequest?): ResponseBody

    @POST("/api/shorturl/waitingroom/stopwaiting")
    suspend fun stopWaitingRoom(@Body waitingStopRoomRequest: WaitingStopRoomRequest): ResponseBody

    /**
     * The only DELETE here; threadId is escaped as a single path segment.
     */
    @DELETE("/api/chat/thread/{threadId}/leave")
    suspend fun leaveChatThread(@Path("threadId") threadId: String): LeaveMeetingChatResponse
}
