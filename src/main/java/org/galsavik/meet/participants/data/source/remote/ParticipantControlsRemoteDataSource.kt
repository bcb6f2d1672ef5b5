/*
 * Sends participant-control requests for a meeting room to a remote API: camera and mic mute for
 * everyone or for one participant, removal, mute-on-entry, hand-raise, co-host and screen-share
 * status. Each method packs its arguments positionally into a request DTO and calls one
 * ParticipantControlsApiService method inside getResult, passing the application context. It then
 * maps the outcome. Most methods discard the success payload, return Result.Success(null), pass
 * Failure through unchanged and re-emit Loading. The co-host and screen-share calls keep their
 * typed response instead. The class keeps no state between calls.
 */
package org.galsavik.meet.participants.data.source.remote

import android.content.Context
import javax.inject.Inject
import org.galsavik.meet.network.data.Result
import org.galsavik.meet.network.data.source.remote.RemoteDataSource
import org.galsavik.meet.participants.data.model.CoHostLimitResponse
import org.galsavik.meet.participants.data.model.ScreenShareStartResponse
import org.galsavik.meet.participants.data.source.ParticipantControlsDataSource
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
 * The application Context is used only as the argument to getResult, and api performs every
 * request, so this class adds only DTO construction and result mapping.
 */
internal class ParticipantControlsRemoteDataSource @Inject constructor(
    private val applicationContext: Context,
    private val api: ParticipantControlsApiService
) : ParticipantControlsDataSource, RemoteDataSource {

    /**
     * lorlaniaId, roomId, video and isHardMute go into AllCameraStatusRequestBody by position. If
     * that DTO's parameters were reordered, same-typed values such as the two Strings or the two
     * Booleans would swap without a compile error.
     */
    override suspend fun muteUnmuteAllParticipantsCamera(
        lorlaniaId: String,
        roomId: String,
        video: Boolean,
        isHardMute: Boolean
    ): Result<Nothing?> {
        val result = getResult(applicationContext) {
            api.muteUnmuteEveryoneCamera(
                AllCameraStatusRequestBody(
                    lorlaniaId,
                    roomId,
                    video,
                    isHardMute
                )
            )
        }
        // The response body is dropped; a success carries no payload
        return when (result) {
            is Result.Success -> Result.Success(null)
            is Result.Failure -> result
            is Result.Loading -> Result.Loading
        }
    }

    /**
     * Same shape as the everyone-camera call, with audio taking the place of video in
     * AllMicStatusRequestBody.
     */
    override suspend fun muteUnmuteAllParticipantsMic(
        lorlaniaId: String,
        roomId: String,
        audio: Boolean,
        isHardMute: Boolean
    ): Result<Nothing?> {
        val result = getResult(applicationContext) {
            api.muteUnmuteEveryoneMic(
                AllMicStatusRequestBody(
                    lorlaniaId,
                    roomId,
                    audio,
                    isHardMute
                )
            )
        }
        return when (result) {
            is Result.Success -> Result.Success(null)
            is Result.Failure -> result
            is Result.Loading -> Result.Loading
        }
    }

    /**
     * A single-participant call has no hard-mute flag; participantId is placed between roomId and
     * the video flag.
     */
    override suspend fun muteUnmuteParticipantCamera(
        lorlaniaId: String,
        roomId: String,
        participantId: String,
        video: Boolean
    ): Result<Nothing?> {
        val result = getResult(applicationContext) {
            api.muteUnmuteCamera(
                CameraStatusRequestBody(
                    lorlaniaId,
                    roomId,
                    participantId,
                    video
                )
            )
        }
        return when (result) {
            is Result.Success -> Result.Success(null)
            is Result.Failure -> result
            is Result.Loading -> Result.Loading
        }
    }

    /**
     * Counterpart of the single-camera call, with the audio flag going into MicStatusRequestBody.
     */
    override suspend fun muteUnmuteParticipantMic(
        lorlaniaId: String,
        roomId: String,
        participantId: String,
        audio: Boolean
    ): Result<Nothing?> {
        val result = getResult(applicationContext) {
            api.muteUnmuteMic(
                MicStatusRequestBody(
                    lorlaniaId,
                    roomId,
                    participantId,
                    audio
                )
            )
        }
        return when (result) {
            is Result.Success -> Result.Success(null)
            is Result.Failure -> result
            is Result.Loading -> Result.Loading
        }
    }

    /**
     * The request identifies the participant by lorlaniaId and participantId only; no room id or
     * pin is sent.
     */
    override suspend fun removedParticipant(
        lorlaniaId: String,
        participantId: String
    ): Result<Nothing?> {
        val result = getResult(applicationContext) {
            api.removeFromMeeting(
                RemoveParticipantRequestBody(
                    lorlaniaId,
                    participantId
                )
            )
        }
        return when (result) {
            is Result.Success -> Result.Success(null)
            is Result.Failure -> result
            is Result.Loading -> Result.Loading
        }
    }

    /**
     * Unlike the mute calls, this request carries roomPin as well as roomId, in the order
     * lorlaniaId, roomId, roomPin, muteOnEntry.
     */
    override suspend fun updateMuteOnEntry(
        lorlaniaId: String,
        roomId: String,
        roomPin: String,
        muteOnEntry: Boolean
    ): Result<Nothing?> {
        val result = getResult(applicationContext) {
            api.updateMuteOnEntry(
                MuteOnEntryRequestBody(
                    lorlaniaId,
                    roomId,
                    roomPin,
                    muteOnEntry
                )
            )
        }
        return when (result) {
            is Result.Success -> Result.Success(null)
            is Result.Failure -> result
            is Result.Loading -> Result.Loading
        }
    }

    /**
     * The body also carries two co-host id lists, coHostsRemoved before coHostsAdded, next to the
     * allHandsDown flag. Both lists are forwarded as given, including when empty.
     */
    override suspend fun updateStatusForAllParticipantsHands(
        lorlaniaId: String,
        roomId: String,
        roomPin: String,
        allHandsDown: Boolean,
        coHostsRemoved: List<String>,
        coHostsAdded: List<String>
    ): Result<Nothing?> {
        val result = getResult(applicationContext) {
            api.updateAllHandRaiseStatus(
                AllHandsStatusRequestBody(
                    lorlaniaId,
                    roomId,
                    roomPin,
                    allHandsDown,
                    coHostsRemoved,
                    coHostsAdded
                )
            )
        }
        return when (result) {
            is Result.Success -> Result.Success(null)
            is Result.Failure -> result
            is Result.Loading -> Result.Loading
        }
    }

    /**
     * This method has no override, so it is not part of ParticipantControlsDataSource; callers
     * must hold this concrete class to reach it.
     */
    suspend fun updateStatusForParticipantCoHost(
        lorlaniaId: String,
        roomId: String,
        roomPin: String,
        isCoHost: Boolean,
        participantIds: List<String>
    ): Result<CoHostLimitResponse> {
        val result = getResult(applicationContext) {
            // isCoHost picks which list slot receives participantIds, and the other slot gets an
            // empty list. For example, isCoHost=true with ids ["a","b"] builds (lorlaniaId,
            // roomId, roomPin, ["a","b"], []), while false builds (…, [], ["a","b"]).
            if (isCoHost) {
                api.addRemoveCoHost(
                    AddRemoveCoHostStatusRequestBody(
                        lorlaniaId,
                        roomId,
                        roomPin,
                        participantIds,
                        listOf()
                    )
                )
            } else {
                api.addRemoveCoHost(
                    AddRemoveCoHostStatusRequestBody(
                        lorlaniaId,
                        roomId,
                        roomPin,
                        listOf(),
                        participantIds
                    )
                )
            }
        }
        // Success is returned as-is here, so the CoHostLimitResponse payload reaches the caller
        // rather than being replaced by null.
        return when (result) {
            is Result.Success -> result
            is Result.Failure -> result
            is Result.Loading -> Result.Loading
        }
    }

    /**
     * Only the list of participant ids is sent, with no boolean, so the request states which
     * participants are affected but not a raised or lowered value.
     */
    override suspend fun updateStatusForParticipantHand(
        lorlaniaId: String,
        roomId: String,
        roomPin: String,
        participantIds: List<String>
    ): Result<Nothing?> {
        val result = getResult(applicationContext) {
            api.updateHandRaiseStatus(
                HandRaiseStatusRequestBody(
                    lorlaniaId,
                    roomId,
                    roomPin,
                    participantIds
                )
            )
        }
        return when (result) {
            is Result.Success -> Result.Success(null)
            is Result.Failure -> result
            is Result.Loading -> Result.Loading
        }
    }

    /**
     * The expression body returns getResult's value directly, with no when-mapping. Success,
     * Failure and Loading all pass through with the ScreenShareStartResponse type, and the action
     * string is forwarded unchecked.
     */
    override suspend fun updateStatusForParticipantScreenShare(
        lorlaniaId: String,
        participantUri: String,
        action: String
    ): Result<ScreenShareStartResponse> = getResult(applicationContext) {
        api.updateScreenShareStatus(
            ScreenShareStatusRequestBody(
                lorlaniaId,
                participantUri,
                action
            )
        )
    }
}
