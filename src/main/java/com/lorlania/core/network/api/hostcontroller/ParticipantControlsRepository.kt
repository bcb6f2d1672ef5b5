package com.lorlania.core.network.api.hostcontroller

import com.lorlania.core.network.api.hostcontroller.model.AddRemoveCoHostStatusRequest
import com.lorlania.core.network.api.hostcontroller.model.AllCameraStatusRequest
import com.lorlania.core.network.api.hostcontroller.model.AllHandsStatusRequest
import com.lorlania.core.network.api.hostcontroller.model.AllMicStatusRequest
import com.lorlania.core.network.api.hostcontroller.model.HandRaiseStatusRequest
import com.lorlania.core.network.api.participants.model.CameraStatusRequest
import com.lorlania.core.network.api.participants.model.MicStatusRequest
import java.util.List
import callstate.CallStateFlow

/**
 * Suspend host-control operations. Every method resumes with an l_2, not with the service's own
 * reply types.
 */
internal interface ParticipantControlsRepository {
    /**
     * The two co-host methods take the same request. Their service counterparts share one endpoint
     * and differ only in how the reply is parsed.
     */
    suspend fun addRemoveCoHost(request: AddRemoveCoHostStatusRequest): CallStateFlow

    suspend fun addOrRemoveCoHost(request: AddRemoveCoHostStatusRequest): CallStateFlow

    /**
     * Takes plain ids, whereas the service call needs a RemoveParticipantRequestBody.
     */
    suspend fun removeParticipant(lorlaniaId: String, participantId: String): CallStateFlow

    /**
     * userIds lets one call cover several participants. An empty list still has to be passed,
     * since the parameter is not nullable.
     */
    suspend fun notifyParticipantTypeChanged(meetingId: String, roomId: String, pin: String, uid: List<String>, participantType: String): CallStateFlow

    /**
     * One method covers both directions, and the flag chooses: true locks. The service has
     * separate lock and unlock endpoints.
     */
    suspend fun lockUnlockMeeting(isLockMeeting: Boolean, historyId: String, roomID: String): CallStateFlow

    suspend fun muteParticipantMic(request: MicStatusRequest): CallStateFlow

    suspend fun muteAllParticipantsAudio(request: AllMicStatusRequest): CallStateFlow

    suspend fun muteParticipantCamera(request: CameraStatusRequest): CallStateFlow

    /**
     * Matches the service's muteUnMuteEveryoneCamera, which takes the same AllCameraStatusRequest.
     */
    suspend fun softHardMuteUnMuteAllParticipantCamera(request: AllCameraStatusRequest): CallStateFlow

    suspend fun lowerParticipantHand(request: HandRaiseStatusRequest): CallStateFlow

    suspend fun lowerAllParticipantsRaisedHands(request: AllHandsStatusRequest): CallStateFlow
}
