/*
 * Sends host-side meeting controls to the server: muting one participant's or everyone's mic or
 * camera, co-host changes, removing a participant, lowering raised hands, locking and unlocking
 * the meeting, and participant-type changes. Each method either forwards its request or first
 * builds a request body, then passes a lambda that calls ParticipantControlsApiService to
 * networkCall.sendRequest and returns the resulting Flow of Resource. The class keeps no state of
 * its own beyond the two injected collaborators, so calls do not depend on one another's order.
 */
package com.lorlania.core.network.api.hostcontroller

import com.lorlania.core.network.api.hostcontroller.model.AddRemoveCoHostResponse
import okhttp3.ResponseBody
import com.lorlania.core.network.Resource
import kotlinx.coroutines.flow.Flow
import com.lorlania.core.network.NetworkCall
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

/**
 * The lambdas are handed to sendRequest rather than called here, so when the service call actually
 * runs, and how its outcome becomes a Resource, is decided by NetworkCall.
 */
internal class ParticipantControlsRepositoryImpl(
    private val networkCall: NetworkCall,
    private val participantControlsApiService: ParticipantControlsApiService,
) : ParticipantControlsRepository {
    override suspend fun muteParticipantMic(request: MicStatusRequest): Flow<Resource<ResponseBody>> {
        return networkCall.sendRequest {
            participantControlsApiService.muteParticipantMic(request)
        }
    }

    override suspend fun muteParticipantCamera(request: CameraStatusRequest): Flow<Resource<ResponseBody>> {
        return networkCall.sendRequest {
            participantControlsApiService.muteParticipantCamera(request)
        }
    }

    /**
     * Shares its request type with addOrRemoveCoHost but calls a different service method and
     * returns the raw ResponseBody unparsed.
     */
    override suspend fun addRemoveCoHost(request: AddRemoveCoHostStatusRequest): Flow<Resource<ResponseBody>> {
        return networkCall.sendRequest {
            participantControlsApiService.addRemoveCoHost(request)
        }
    }

    /**
     * Same request as addRemoveCoHost, but the result is typed as AddRemoveCoHostResponse, so
     * callers that need the reply's fields should use this one.
     */
    override suspend fun addOrRemoveCoHost(request: AddRemoveCoHostStatusRequest): Flow<Resource<AddRemoveCoHostResponse>> {
        return networkCall.sendRequest {
            participantControlsApiService.addOrRemoveCoHost(request)
        }
    }

    override suspend fun removeParticipant(
        lorlaniaId: String,
        participantId: String,
    ): Flow<Resource<ResponseBody>> {
        // The body is built inside the lambda, so it is created only when sendRequest runs the
        // lambda, and again on each run.
        return networkCall.sendRequest {
            val request = RemoveParticipantRequestBody(
                lorlaniaId = lorlaniaId,
                participantId = participantId,
            )

            participantControlsApiService.removeFromMeeting(request)
        }
    }

    override suspend fun lowerParticipantHand(request: HandRaiseStatusRequest): Flow<Resource<ResponseBody>> {
        return networkCall.sendRequest {
            participantControlsApiService.lowerParticipantHand(request)
        }
    }

    /**
     * A true flag calls lockMeeting and a false flag calls unlockMeeting; historyId and roomID go
     * into the body unchanged in both cases.
     */
    override suspend fun lockUnlockMeeting(
        isLockMeeting: Boolean,
        historyId: String,
        roomID: String,
    ): Flow<Resource<ResponseBody>> {
        return networkCall.sendRequest {
            // Lock and unlock send the same body; only the endpoint differs, so both branches must
            // stay in step if the body changes.
            if (isLockMeeting) {
                val request = LockMeetingRequestBody(historyId = historyId, roomID = roomID)
                participantControlsApiService.lockMeeting(request)
            } else {
                val request = LockMeetingRequestBody(historyId = historyId, roomID = roomID)
                participantControlsApiService.unlockMeeting(request)
            }
        }
    }

    override suspend fun muteAllParticipantsAudio(
        request: AllMicStatusRequest,
    ): Flow<Resource<ResponseBody>> {
        return networkCall.sendRequest {
            participantControlsApiService.muteAllParticipantsAudio(request)
        }
    }

    /**
     * The request is passed to muteUnMuteEveryoneCamera unchanged, so whether it mutes or unmutes,
     * softly or hard, depends entirely on the AllCameraStatusRequest the caller builds.
     */
    override suspend fun softHardMuteUnMuteAllParticipantCamera(
        request: AllCameraStatusRequest,
    ): Flow<Resource<ResponseBody>> {
        return networkCall.sendRequest {
            participantControlsApiService.muteUnMuteEveryoneCamera(request)
        }
    }

    override suspend fun lowerAllParticipantsRaisedHands(
        request: AllHandsStatusRequest,
    ): Flow<Resource<ResponseBody>> {
        return networkCall.sendRequest {
            participantControlsApiService.lowerAllParticipantsRaisedHands(request)
        }
    }

    /**
     * The uid list is passed through unchanged; nothing here checks that it is non-empty.
     */
    override suspend fun notifyParticipantTypeChanged(
        meetingId: String,
        roomId: String,
        pin: String,
        uid: List<String>,
        participantType: String,
    ): Flow<Resource<ResponseBody>> {
        // Parameter names differ from the body's fields: meetingId goes to lorlaniaId, pin to
        // roomPin, and uid to participantIds. Unlike removeParticipant, this body is built once,
        // before sendRequest is called.
        val participantTypeChange = ParticipantTypeChangeRequestBody(
            lorlaniaId = meetingId,
            roomId = roomId,
            roomPin = pin,
            participantIds = uid,
            participantType = participantType,
        )

        return networkCall.sendRequest {
            participantControlsApiService.notifyParticipantTypeChanged(participantTypeChange)
        }
    }
}
