/*
 * Declares the suspend calls that change other participants' mic, camera, hand and screen-share
 * state, set mute-on-entry, or remove someone from a room, each wrapping its outcome in the app's
 * Result type. All but removedParticipant take a lorlaniaId and roomId, and only the mute-on-entry
 * and all-hands calls also need the roomPin.
 */
package org.galsavik.meet.participants.data.source

import org.galsavik.meet.network.data.Result
import org.galsavik.meet.participants.data.model.ScreenShareStartResponse

internal interface ParticipantControlsDataSource {
    suspend fun updateMuteOnEntry(
        lorlaniaId: String,
        roomId: String,
        roomPin: String,
        muteOnEntry: Boolean
    ): Result<Boolean?>

    suspend fun muteUnmuteParticipantMic(
        lorlaniaId: String,
        roomId: String,
        participantId: String,
        audioStatus: Boolean
    ): Result<Boolean?>

    suspend fun muteUnmuteParticipantCamera(
        lorlaniaId: String,
        roomId: String,
        participantId: String,
        videoStatus: Boolean
    ): Result<Boolean?>

    /**
     * The hard-mute flag travels beside the target status, and unlike the single-participant calls
     * the result holds an optional String rather than a Boolean.
     */
    suspend fun muteUnmuteAllParticipantsMic(
        lorlaniaId: String,
        roomId: String,
        audioStatus: Boolean,
        isHardMute: Boolean
    ): Result<String?>

    suspend fun muteUnmuteAllParticipantsCamera(
        lorlaniaId: String,
        roomId: String,
        videoStatus: Boolean,
        isHardMute: Boolean
    ): Result<String?>

    suspend fun updateStatusForParticipantHand(
        lorlaniaId: String,
        roomId: String,
        participantId: String,
        participantIds: List<String>
    ): Result<String?>

    suspend fun updateStatusForParticipantScreenShare(
        lorlaniaId: String,
        roomId: String,
        participantId: String
    ): Result<ScreenShareStartResponse>

    /**
     * The empty include and exclude defaults hold for every implementation, because Kotlin forbids
     * overriding functions from redeclaring default values.
     */
    suspend fun updateStatusForAllParticipantsHands(
        lorlaniaId: String,
        roomId: String,
        roomPin: String,
        isHandRaised: Boolean,
        includedParticipantIds: List<String> = emptyList(),
        excludedParticipantIds: List<String> = emptyList()
    ): Result<String?>

    /**
     * Needs only roomId and participantId; no lorlaniaId or roomPin is passed.
     */
    suspend fun removedParticipant(
        roomId: String,
        participantId: String,
    ): Result<String?>

}
