package com.lorlania.core.main

import com.lorlania.core.log.Logger
import com.lorlania.core.main.event.JmClientEvent
import com.lorlania.core.main.event.OnCoHostStatusUpdate
import com.lorlania.core.main.event.OnParticipantRefresh
import com.lorlania.core.main.event.OnWhiteBoardStateUpdated
import com.lorlania.core.main.event.OnWhiteBoardStatusUpdate
import com.lorlania.core.main.models.JMMeetingUser
import com.lorlania.core.main.models.WhiteBoardSharingParticipant
import com.lorlania.core.mediaEngine.agora.model.VirtualBackgroundType
import com.lorlania.core.mediaEngine.conference.message.event.CoHostStateUpdated
import com.lorlania.core.mediaEngine.conference.message.event.HostChangedParticipantAudienceStatus
import com.lorlania.core.mediaEngine.conference.message.event.WhiteBoardStateUpdated
import com.lorlania.core.mediaEngine.hostcontroller.ParticipantControlManager
import com.lorlania.core.mediaEngine.mediacontroller.MediaController
import com.lorlania.core.shareevent.SharedEventFlow
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

/**
 * public class used to provide all functionalities of the meeting.
 */
class JMClient {

    /**
     * attributes
     */
    private lateinit var currentRoom: JMCurrentRoom
    private lateinit var mediaController: MediaController
    private lateinit var jmClientNetwork: JMClientNetwork
    private lateinit var jmClientEvent: SharedEventFlow<JmClientEvent>
    private lateinit var participantController: ParticipantControlManager

    private var statusSendingJob: Job? = null
    private lateinit var coroutineScope: CoroutineScope

    /*** Mutes the local audio on the IO dispatcher
     *
     */
    private fun updateSoftMuteHardMuteStatus() {
        // Fire-and-forget: the caller does not wait for the mute to finish.
        coroutineScope.launch(Dispatchers.IO) {
            muteLocalAudio(true)
        }
    }

    /*** Stop pooling user connection status
     *
     */
    private fun stopPoolingConnection() {
        // Does nothing when no polling job was started.
        statusSendingJob?.cancel()
    }

    /**
     * Updates the co-host flag of the target participant and notifies listeners.
     *
     * @param conferenceMessage
     */
    private suspend fun updateCoHostState(conferenceMessage: CoHostStateUpdated) {
        // Without a target id, or when the participant is not in the room, no flag changes and no
        // event is sent.
        val participantId = conferenceMessage.targetParticipantUserId ?: return
        getParticipantById(currentRoom, participantId)?.also { jmMeetingUser ->
            jmMeetingUser.isCoHost = conferenceMessage.isCoHost
            updateParticipant(currentRoom, jmMeetingUser)
            jmClientEvent.invokeEvent(
                OnCoHostStatusUpdate(
                    getJMMeeting(currentRoom),
                    jmMeetingUser,
                    conferenceMessage.hostName
                )
            )
        }
    }

    /**
     * Update the meeting user audience status
     * @param updateAudience
     */
    private suspend fun updateParticipantAudienceStatus(
        updateAudience: HostChangedParticipantAudienceStatus
    ) {
        // A missing target id or an unknown participant makes this a no-op, so no role switch and
        // no event happen.
        val participantId = updateAudience.targetParticipantUri ?: return
        getParticipantById(currentRoom, participantId)?.also { jmMeetingUser ->
            // switch the client role based on the host settings
            switchClientRole(updateAudience.isBroadcaster)
            // change the user type to match the new role
            jmMeetingUser.participantType = if (updateAudience.isBroadcaster) "speaker" else "audience"
            updateParticipant(currentRoom, jmMeetingUser)
            // The client role is switched before the speaker mode callbacks run. A broadcaster
            // joins speaker mode and anyone else leaves it.
            if (updateAudience.isBroadcaster.not()) {
                OnParticipantLeftSpeakerMode()
            } else {
                onParticipantJoinSpeakerMode()
            }
            // The audience flag is the inverse of isBroadcaster.
            updateParticipantType(
                jmMeetingUser,
                updateAudience.isBroadcaster.not()
            )

            // send event to update the participant status in UI
            jmClientEvent.invokeEvent(
                OnParticipantRefresh(getJMMeeting(currentRoom))
            )
        }
    }

    private fun updateParticipantAudioStatus(
        participantId: String, muted: Boolean
    ) {
        getParticipantById(currentRoom, participantId)?.also { jmMeetingUser ->
            jmMeetingUser.audioMuted = muted
            updateParticipant(currentRoom, jmMeetingUser)
        }
    }

    /**
     * Posts the user room connection status after a participant type change
     * and restores the previous type on error.
     */
    private suspend fun updateParticipantType(
        jmMeetingUser: JMMeetingUser,
        isAudience: Boolean
    ) {

        // Captured before the post so that an Error response can put this value back on the user.
        val oldParticipantType = jmMeetingUser.participantType
        // The local participant's type is copied onto the room first, so the status post carries
        // the local user's current type.
        currentRoom.currentParticipantType = getLocalParticipant(currentRoom).participantType
        // Suspends until the response flow completes. Loading is ignored, and only Error changes
        // local state.
        jmClientNetwork.postUserRoomConnectionStatus(
            isPoolingStatus = true,
            isPushBack = false,
            currentRoom = currentRoom
        ).collect { response ->
            when (response) {
                is JMResponse.Loading -> {
                    // We want to do nothing for now
                }
                is JMResponse.Error -> {
                    Logger.error("ParticipantType", "Error  : $response")
                    // Rollback on failure: the previous type is restored and the UI is refreshed,
                    // so the list matches what the server accepted.
                    jmMeetingUser.participantType = oldParticipantType
                    updateParticipant(currentRoom, jmMeetingUser)
                    jmClientEvent.invokeEvent(
                        OnParticipantRefresh(getJMMeeting(currentRoom))
                    )
                }

                is JMResponse.Success -> {
                    Logger.error("ParticipantType", "Success  : $response")
                }
            }
        }
    }

    /*** callback when switch button of video changes
     *
     * @param participantId : of user whose video status get changed.
     * @param muted : status of video
     */
    private fun updateParticipantVideoStatus(
        participantId: String, muted: Boolean
    ) {
        getParticipantById(currentRoom, participantId)?.also { jmMeetingUser ->
            jmMeetingUser.videoMuted = muted
            updateParticipant(currentRoom, jmMeetingUser)
        }
    }

    /**
     * Update the current board sharing participant state
     * @param whiteBoardStateUpdated: white board state
     */
    private suspend fun whiteBoardStateUpdate(
        whiteBoardStateUpdated: WhiteBoardStateUpdated
    ) {
        Logger.info("JMClient", whiteBoardStateUpdated.conferenceMessage.toString())
        var sharingParticipant: WhiteBoardSharingParticipant?
        if (isWhiteBoardShared()) {
            sharingParticipant = WhiteBoardSharingParticipant(
                whiteBoardStateUpdated.conferenceMessage.sender?.name ?: "",
                whiteBoardStateUpdated.conferenceMessage.sender?.userId ?: ""
            )
            jmClientEvent.invokeEvent(
                OnWhiteBoardStatusUpdate(
                    false,
                    null,
                    sharingParticipant
                )
            )
            getCurrentRoom().whiteboardShared = false
            getCurrentRoom().localUserSharedWhiteboard = false
        }
        jmClientEvent.invokeEvent(
            OnWhiteBoardStateUpdated(whiteBoardStateUpdated.started)
        )
        // The state event is always emitted before this one-second wait. Only after the wait does
        // the code either end the remote share or fetch board data.
        delay(1000L)
        // A stopped board is handled as a remote screen share stop, and no board data is fetched.
        if (!whiteBoardStateUpdated.started) {
            onRemoteScreenShareStopped()
            return
        }
        // Starting a whiteboard turns off the local user's screen share.
        if (getCurrentRoom().isCurrentUserSharingScreen) {
            screenShareState(false)
        }
        getWhiteBoardDataFromAPI()
    }

    /**
     * Callback when user is changing between the Speaker and audience role
     *
     * @param participantId
     * @param isSpeakerToAudience
     */
    fun OnUpdateParticipantType(participantId: String, isSpeakerToAudience: Boolean) {
        // Unknown participants return before any coroutine is launched.
        val participant = getParticipantById(currentRoom, participantId) ?: return
        coroutineScope.launch {
            // The controller change runs first, and the status post follows it in the same
            // coroutine.
            participantController.onParticipantTypeChanged(
                participant,
                currentRoom,
                isSpeakerToAudience
            )
            // Update the user audience user status.
            updateParticipantType(participant, isSpeakerToAudience)
        }
    }

    fun adjustSpeakerVolume(volume: Int) {
        mediaController.playbackSignalVolume(volume)
    }

    /**
     * Media Controller Api to apply virtual background during meeting
     */
    fun applyVirtualBackground(virtualBackground: VirtualBackgroundType) {
        mediaController.setVirtualBackground(virtualBackground)
    }

}
