package com.lorlania.core.network.api.participants

import bg.l_2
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
 * Every method hands its call to networkCall.sendRequest and returns the resulting l_2 unchanged.
 * Arguments are not checked or defaulted here, so null values reach participantService as given.
 */
class ParticipantRepositoryImpl(
    private val networkCall: NetworkCall,
    private val participantService: ParticipantService
) : ParticipantRepository {

    override suspend fun joinCall(
        request: JoinCallRequest
    ): l_2 {
        // The endpoint URL is built inside the lambda, so BaseUrl is read only when sendRequest
        // runs the block, not when the repository is created.
        return networkCall.sendRequest {
            participantService.joinCall(
                BaseUrl.getEndPointUrl(BaseUrl.EndPoints.JoinCAll),
                request
            )
        }
    }

    override suspend fun muteUnMuteParticipantLatest(
        request: MicStatusRequest
    ): l_2 {
        return networkCall.sendRequest {
            participantService.muteUnMuteParticipantLatest(
                BaseUrl.getEndPointUrl(BaseUrl.EndPoints.RoomConnectionsAudio),
                request
            )
        }
    }

    /**
     * Unlike the mic call, the request may be null here.
     */
    override suspend fun cameraMuteUnMuteParticipantLatest(
        request: CameraStatusRequest?
    ): l_2 {
        return networkCall.sendRequest {
            participantService.cameraMuteUnMuteParticipantLatest(
                BaseUrl.getEndPointUrl(BaseUrl.EndPoints.RoomConnectionsVideo),
                request
            )
        }
    }

    override suspend fun updateConnectionStatusForGuestUser(
        body: ParticipantConnectionStatusRequestBody
    ): l_2 {
        return networkCall.sendRequest {
            participantService.updateConnectionStatusForGuestUser(
                BaseUrl.getEndPointUrl(BaseUrl.EndPoints.UpdateRoomConnectionStatus),
                body
            )
        }
    }

    /**
     * A null deviceId is forwarded as is, ahead of the resolved LeaveAll URL.
     */
    override suspend fun leaveFromMeeting(
        deviceId: String?,
        request: LeaveMeetingRequest
    ): l_2 {
        return networkCall.sendRequest {
            participantService.leaveFromMeeting(
                deviceId,
                BaseUrl.getEndPointUrl(BaseUrl.EndPoints.LeaveAll),
                request
            )
        }
    }

    override suspend fun fetchCurrentParticipantsLatest(
        request: FetchCurrentParticipant
    ): l_2 {
        return networkCall.sendRequest {
            participantService.fetchCurrentParticipantsLatest(
                BaseUrl.getEndPointUrl(BaseUrl.EndPoints.RoomConnectionGet),
                request
            )
        }
    }

    /**
     * From here on, no BaseUrl endpoint is passed. The address comes from participantService
     * itself, so changing BaseUrl endpoints does not affect these calls.
     */
    override suspend fun leaveChatThread(
        threadID: String
    ): l_2 {
        return networkCall.sendRequest {
            participantService.leaveChatThread(
                threadID
            )
        }
    }

    override suspend fun notifyOnJoinCall(
        request: NotifyJoinCallRequest?
    ): l_2 {
        return networkCall.sendRequest {
            participantService.notifyOnJoinCall(request)
        }
    }

    override suspend fun getCallDetails(
        historyId: String?
    ): l_2 {
        return networkCall.sendRequest {
            participantService.getCallDetails(
                historyId
            )
        }
    }

    /**
     * blockwaitingroomsocket is passed straight through and never read at this layer.
     */
    override suspend fun getRoomDetails(
        deviceId: String?,
        request: CreateRoomRequestWithPin?,
        blockwaitingroomsocket: Boolean
    ): l_2 {
        return networkCall.sendRequest {
            participantService.getRoomDetails(
                deviceId,
                request,
                blockwaitingroomsocket
            )
        }
    }

    override suspend fun stopWaiting(
        request: WaitingStopRoomRequest
    ): l_2 {
        return networkCall.sendRequest {
            participantService.stopWaitingRoom(request)
        }
    }
}
