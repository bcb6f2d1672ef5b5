/*
 * Implements ParticipantRepository for a meeting client by wrapping each ParticipantService call
 * in a lambda given to NetworkCall.sendRequest, whose Flow of Resource the caller collects. The
 * join, audio status, video status, guest connection status, leave and connection listing calls
 * build their URL with BaseUrl.getEndPointUrl and an EndPoints entry. The chat thread, join
 * notification, call details, room details and waiting calls pass only their own arguments. The
 * only state is the two injected collaborators, and the methods do not depend on each other or on
 * call order.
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
import com.lorlania.core.network.NetworkCall
import com.lorlania.core.network.api.participants.model.CameraStatusRequest
import com.lorlania.core.network.api.participants.model.CreateRoomRequestWithPin
import com.lorlania.core.network.api.participants.model.FetchCurrentParticipant
import com.lorlania.core.network.api.participants.model.JoinCallRequest
import com.lorlania.core.network.api.participants.model.LeaveMeetingRequest
import com.lorlania.core.network.api.participants.model.MicStatusRequest
import com.lorlania.core.network.api.participants.model.NotifyJoinCallRequest
import com.lorlania.core.network.api.participants.model.ParticipantConnectionStatusRequestBody
import com.lorlania.core.network.api.participants.model.WaitingStopRoomRequest
import com.lorlania.core.utils.BaseUrl

/**
 * Every method hands its call to networkCall.sendRequest and returns the resulting Flow unchanged.
 * Arguments are not checked or defaulted here, so null values reach participantService as given.
 */
class ParticipantRepositoryImpl(
    private val networkCall: NetworkCall,
    private val participantService: ParticipantService
) : ParticipantRepository {

    override suspend fun joinCall(
        request: JoinCallRequest
    ): Flow<Resource<HistoryIdResponse>> {
        // The endpoint lookup sits inside the lambda, so the URL is built only when sendRequest
        // runs the block, not when joinCall itself is called.
        return networkCall.sendRequest {
            participantService.joinCall(
                BaseUrl.getEndPointUrl(BaseUrl.EndPoints.JoinCAll),
                request
            )
        }
    }

    override suspend fun muteUnMuteParticipantLatest(
        request: MicStatusRequest
    ): Flow<Resource<ResponseBody>> {
        return networkCall.sendRequest {
            // The audio status goes to the RoomConnectionsAudio endpoint; the video method below
            // differs only in its endpoint and request type.
            participantService.muteUnMuteParticipantLatest(
                BaseUrl.getEndPointUrl(BaseUrl.EndPoints.RoomConnectionsAudio),
                request
            )
        }
    }

    override suspend fun cameraMuteUnMuteParticipantLatest(
        request: CameraStatusRequest?
    ): Flow<Resource<ResponseBody>> {
        return networkCall.sendRequest {
            // Unlike the audio call, the request here is nullable and is forwarded as is, even
            // when it is null.
            participantService.cameraMuteUnMuteParticipantLatest(
                BaseUrl.getEndPointUrl(BaseUrl.EndPoints.RoomConnectionsVideo),
                request
            )
        }
    }

    override suspend fun updateConnectionStatusForGuestUser(
        body: ParticipantConnectionStatusRequestBody
    ): Flow<Resource<ParticipantConnectionStatusResponse>> {
        return networkCall.sendRequest {
            participantService.updateConnectionStatusForGuestUser(
                BaseUrl.getEndPointUrl(BaseUrl.EndPoints.UpdateRoomConnectionStatus),
                body
            )
        }
    }

    override suspend fun leaveFromMeeting(
        deviceId: String?,
        request: LeaveMeetingRequest
    ): Flow<Resource<LeaveResponse>> {
        return networkCall.sendRequest {
            // Here deviceId comes before the URL in the argument list, while the other
            // endpoint-based calls put the URL first.
            participantService.leaveFromMeeting(
                deviceId,
                BaseUrl.getEndPointUrl(BaseUrl.EndPoints.LeaveAll),
                request
            )
        }
    }

    override suspend fun fetchCurrentParticipantsLatest(
        request: FetchCurrentParticipant
    ): Flow<Resource<GetRoomParticipantsResponse>> {
        return networkCall.sendRequest {
            // The current connections come back as a GetRoomParticipantsResponse from the
            // RoomConnectionGet endpoint, with the request passed as the second argument.
            participantService.fetchCurrentParticipantsLatest(
                BaseUrl.getEndPointUrl(BaseUrl.EndPoints.RoomConnectionGet),
                request
            )
        }
    }

    override suspend fun leaveChatThread(
        threadID: String
    ): Flow<Resource<LeaveMeetingChatResponse>> {
        return networkCall.sendRequest {
            // No BaseUrl endpoint is passed here, so the route for this call comes only from
            // ParticipantService.
            participantService.leaveChatThread(
                threadID
            )
        }
    }

    override suspend fun notifyOnJoinCall(
        request: NotifyJoinCallRequest?
    ): Flow<Resource<ResponseBody>> {
        return networkCall.sendRequest {
            // The nullable request is the only argument, and no endpoint URL is supplied from this
            // class.
            participantService.notifyOnJoinCall(request)
        }
    }

    override suspend fun getCallDetails(
        historyId: String?
    ): Flow<Resource<RoomDetailsTokenResponse>> {
        return networkCall.sendRequest {
            // historyId may be null and is handed over with no URL argument.
            participantService.getCallDetails(
                historyId
            )
        }
    }

    override suspend fun getRoomDetails(
        deviceId: String?,
        request: CreateRoomRequestWithPin?,
        blockwaitingroomsocket: Boolean
    ): Flow<Resource<RoomDetailsWithPinResponse>> {
        return networkCall.sendRequest {
            // deviceId and request may both be null, and blockwaitingroomsocket is forwarded
            // unchanged as the third argument.
            participantService.getRoomDetails(
                deviceId,
                request,
                blockwaitingroomsocket
            )
        }
    }

    override suspend fun stopWaiting(
        request: WaitingStopRoomRequest
    ): Flow<Resource<ResponseBody>> {
        return networkCall.sendRequest {
            // This call delegates to the service method stopWaitingRoom, which has a different
            // name from stopWaiting, and passes only the request.
            participantService.stopWaitingRoom(request)
        }
    }
}
