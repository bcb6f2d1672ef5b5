package com.lorlania.core.network.api.participants

import bg.l_2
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
    suspend fun getCallDetails(historyId: String?): l_2

    suspend fun getRoomDetails(deviceId: String?, request: CreateRoomRequestWithPin?, blockwaitingroomsocket: Boolean): l_2

    suspend fun joinCall(request: JoinCallRequest): l_2

    suspend fun updateConnectionStatusForGuestUser(body: ParticipantConnectionStatusRequestBody): l_2

    suspend fun fetchCurrentParticipantsLatest(request: FetchCurrentParticipant): l_2

    suspend fun muteUnMuteParticipantLatest(request: MicStatusRequest): l_2

    suspend fun cameraMuteUnMuteParticipantLatest(request: CameraStatusRequest?): l_2

    suspend fun leaveFromMeeting(deviceId: String?, request: LeaveMeetingRequest): l_2

    suspend fun notifyOnJoinCall(request: NotifyJoinCallRequest?): l_2

    suspend fun stopWaiting(request: WaitingStopRoomRequest): l_2

    suspend fun leaveChatThread(threadID: String): l_2
}
