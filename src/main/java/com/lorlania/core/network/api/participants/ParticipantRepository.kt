/*
 * Declares a participant's lifecycle as suspend calls, from looking up a room and joining, through
 * status updates and mute controls, to leaving the meeting and its chat thread. Each call yields a
 * flow of Resource. Calls whose reply is left unparsed carry a raw ResponseBody.
 */
package com.lorlania.core.network.api.participants

import com.lorlania.core.network.api.participants.model.GetRoomParticipantsResponse
import com.lorlania.core.network.api.participants.model.HistoryIdResponse
import com.lorlania.core.network.api.participants.model.LeaveMeetingChatResponse
import com.lorlania.core.network.api.participants.model.LeaveResponse
import com.lorlania.core.network.api.participants.model.ParticipantConnectionStatusResponse
import okhttp3.ResponseBody
import com.lorlania.core.network.api.participants.model.RoomDetailsTokenResponse
import com.lorlania.core.network.api.participants.model.RoomDetailsWithPinResponse
import com.lorlania.core.network.Resource
import kotlinx.coroutines.flow.Flow
import com.lorlania.core.network.api.participants.model.CameraStatusRequest
import com.lorlania.core.network.api.participants.model.CreateRoomRequestWithPin
import com.lorlania.core.network.api.participants.model.FetchCurrentParticipant
import com.lorlania.core.network.api.participants.model.JoinCallRequest
import com.lorlania.core.network.api.participants.model.LeaveMeetingRequest
import com.lorlania.core.network.api.participants.model.MicStatusRequest
import com.lorlania.core.network.api.participants.model.NotifyJoinCallRequest
import com.lorlania.core.network.api.participants.model.ParticipantConnectionStatusRequestBody
import com.lorlania.core.network.api.participants.model.WaitingStopRoomRequest

/**
 * Suspend calls for joining, in-meeting state and leaving. Each resumes with an l_2.
 */
interface ParticipantRepository {
    /**
     * historyId may be null here. The service puts it unescaped into the call path, and Retrofit
     * rejects a null path value.
     */
    suspend fun getCallDetails(historyId: String?): Flow<Resource<RoomDetailsTokenResponse>>

    /**
     * The flag lines up with the service's blockWaitingRoomSocket query parameter. The nullable
     * deviceId lines up with its optional deviceid header.
     */
    suspend fun getRoomDetails(deviceId: String?, request: CreateRoomRequestWithPin?, blockwaitingroomsocket: Boolean): Flow<Resource<RoomDetailsWithPinResponse>>

    suspend fun joinCall(joinCallRequest: JoinCallRequest): Flow<Resource<HistoryIdResponse>>

    suspend fun updateConnectionStatusForGuestUser(participantConnectionStatusRequest: ParticipantConnectionStatusRequestBody): Flow<Resource<ParticipantConnectionStatusResponse>>

    suspend fun fetchCurrentParticipantsLatest(fetchCurrentParticipant: FetchCurrentParticipant): Flow<Resource<GetRoomParticipantsResponse>>

    suspend fun muteUnMuteParticipantLatest(request: MicStatusRequest): Flow<Resource<ResponseBody>>

    /**
     * Unlike the mic call above, the request is nullable, matching the service's nullable camera
     * body.
     */
    suspend fun cameraMuteUnMuteParticipantLatest(request: CameraStatusRequest?): Flow<Resource<ResponseBody>>

    /**
     * Unlike the service call, no url is taken here. deviceID stays nullable like the service's
     * optional header.
     */
    suspend fun leaveFromMeeting(deviceID: String?, leaveMeetingRequest: LeaveMeetingRequest): Flow<Resource<LeaveResponse>>

    suspend fun notifyOnJoinCall(request: NotifyJoinCallRequest?): Flow<Resource<ResponseBody>>

    suspend fun stopWaiting(waitingStopRoomRequest: WaitingStopRoomRequest): Flow<Resource<ResponseBody>>

    suspend fun leaveChatThread(threadID: String): Flow<Resource<LeaveMeetingChatResponse>>
}
