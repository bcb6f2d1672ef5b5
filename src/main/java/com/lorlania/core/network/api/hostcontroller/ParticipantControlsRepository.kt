/*
 * Declares host controls as suspend functions that each return a flow of Resource. Most take ready
 * request objects; removeParticipant, notifyParticipantTypeChanged and lockUnlockMeeting take
 * plain values, so an implementation must build the request bodies.
 */
package com.lorlania.core.network.api.hostcontroller

import com.lorlania.core.network.api.hostcontroller.model.AddRemoveCoHostResponse
import okhttp3.ResponseBody
import com.lorlania.core.network.Resource
import kotlinx.coroutines.flow.Flow
import com.lorlania.core.network.api.hostcontroller.model.AddRemoveCoHostStatusRequest
import com.lorlania.core.network.api.hostcontroller.model.AllCameraStatusRequest
import com.lorlania.core.network.api.hostcontroller.model.AllHandsStatusRequest
import com.lorlania.core.network.api.hostcontroller.model.AllMicStatusRequest
import com.lorlania.core.network.api.hostcontroller.model.HandRaiseStatusRequest
import com.lorlania.core.network.api.participants.model.CameraStatusRequest
import com.lorlania.core.network.api.participants.model.MicStatusRequest

internal interface ParticipantControlsRepository {
    /**
     * Both co-host methods take the same request; this one yields the raw body, the next a parsed
     * AddRemoveCoHostResponse.
     */
    suspend fun addRemoveCoHost(request: AddRemoveCoHostStatusRequest): Flow<Resource<ResponseBody>>

    suspend fun addOrRemoveCoHost(addRemoveCoHostStatusRequest: AddRemoveCoHostStatusRequest): Flow<Resource<AddRemoveCoHostResponse>>

    suspend fun removeParticipant(meetingId: String, uid: String): Flow<Resource<ResponseBody>>

    /**
     * uid is a list, so one call can name several participants.
     */
    suspend fun notifyParticipantTypeChanged(meetingId: String, roomId: String, pin: String, uid: List<String>, participantType: String): Flow<Resource<ResponseBody>>

    /**
     * isLockMeeting picks between locking and unlocking, so one method covers both.
     */
    suspend fun lockUnlockMeeting(isLockMeeting: Boolean, historyId: String, roomID: String): Flow<Resource<ResponseBody>>

    suspend fun muteParticipantMic(micStatusRequest: MicStatusRequest): Flow<Resource<ResponseBody>>

    suspend fun muteAllParticipantsAudio(allMicStatusRequest: AllMicStatusRequest): Flow<Resource<ResponseBody>>

    suspend fun muteParticipantCamera(cameraStatusRequest: CameraStatusRequest): Flow<Resource<ResponseBody>>

    /**
     * Takes AllCameraStatusRequest, the all-participants camera request type.
     */
    suspend fun softHardMuteUnMuteAllParticipantCamera(request: AllCameraStatusRequest): Flow<Resource<ResponseBody>>

    suspend fun lowerParticipantHand(handRaiseStatusRequest: HandRaiseStatusRequest): Flow<Resource<ResponseBody>>

    suspend fun lowerAllParticipantsRaisedHands(allHandsStatusRequest: AllHandsStatusRequest): Flow<Resource<ResponseBody>>
}
