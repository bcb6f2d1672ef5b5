package com.lorlania.core.main

import com.lorlania.core.main.event.JmClientEvent
import com.lorlania.core.main.event.OnLocalUserHandRaisedStatusChanged
import com.lorlania.core.main.event.OnLocalUserMicStatusChanged
import com.lorlania.core.main.event.OnLocalUserVideoStatusChanged
import com.lorlania.core.main.event.OnParticipantRoleUpdated
import com.lorlania.core.main.event.OnRemoteUserHandRaisedStatusChanged
import com.lorlania.core.main.event.OnRemoteUserMicStatusChanged
import com.lorlania.core.main.event.OnRemoteUserVideoStatusChanged
import com.lorlania.core.main.event.ShowToastMessage
import com.lorlania.core.main.models.JMMeetingUser
import com.lorlania.core.mediaEngine.hostcontroller.ParticipantControlManager
import com.lorlania.core.mediaEngine.mediacontroller.MediaController
import com.lorlania.core.shareevent.SharedEventFlow
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.launch

/**
 * Owns the meeting state for one client and turns user actions into server or RTM calls, reporting
 * results through a single event stream.
 */
class JMClient() {

    private var isLorlaNiaUser: Boolean = false
    private val participantController: ParticipantControlManager
    private val mediaController: MediaController
    private val jmClientEvent = SharedEventFlow<JmClientEvent>()
    private val jmClientNetwork = JMClientNetwork()
    private var currentRoom: JMCurrentRoom = JMCurrentRoom()
    /**
     * Work launched here, including room updates in the collectors, runs on the main thread.
     */
    private val coroutineScope = CoroutineScope(Dispatchers.Main)

    init {
        // Both controllers publish into the same jmClientEvent, so their events reach observers of
        // observeJmClientEvent alongside this class's own.
        participantController = ParticipantControlManager(jmClientEvent)
        // MediaController receives the JMCurrentRoom instance present at construction; assigning a
        // new room to currentRoom later would not reach it.
        mediaController = MediaController(jmClientNetwork, currentRoom, jmClientEvent)
    }


    /**
     * An unknown participantId returns silently. The co-host flag is taken from the server's
     * returned value, not assumed true.
     */
    suspend fun makeParticipantCoHost(participantId: String) {
        val participant = currentRoom.getParticipantById(participantId) ?: return
        jmClientNetwork.addOrRemoveCoHost(participant.uid, currentRoom, true)
            .collect(object : FlowCollector<JiometConstant<Boolean>?> {
                override suspend fun emit(value: JiometConstant<Boolean>?) {
                    when (value) {
                        is JiometConstant.Success -> {
                            participant.isCurrentUserCoHost = value.data.getSafe(false)
                            currentRoom.updateParticipant(participant)
                            JumbishLogger.d("makeParticipantCoHost success ${value.data.getSafe(false)}")

                            val event =
                                OnParticipantRoleUpdated(currentRoom, listOf(participant))
                            jmClientEvent.invokeEvent(event)
                        }
                        is JiometConstant.Error -> {
                            jmClientEvent.invokeEvent(
                                ShowToastMessage("makeParticipantCoHost failed ${value.exception.message}")
                            )

                        }
                        else -> {

                        }
                    }
                }

            })
    }

    /**
     * LorlaNia users toggle the mic directly with no server round trip and no status event. Other
     * users must be speakers and the mic changes only after the server confirms.
     */
    suspend fun muteLocalAudio(mute: Boolean) {
        if (isLorlaNiaUser) {
            mediaController.micMute(mute)
            return
        }
        val localParticipant = currentRoom.getLocalParticipant()
        if (localParticipant.participantType != "speaker") {
            jmClientEvent.invokeEvent(
                ShowToastMessage("Audio is not supported in Audience mode.")
            )
            return
        }


        jmClientNetwork.muteParticipantAudio(
            localParticipant.uid, mute, currentRoom
        ).collect(object : FlowCollector<JiometConstant<Boolean>?> {
            override suspend fun emit(value: JiometConstant<Boolean>?) {
                when (value) {
                    is JiometConstant.Success -> {
                        // The mic, the participant model and the event change together only on
                        // Success, so an Error or null emission leaves all three as they were.
                        mediaController.micMute(mute)
                        localParticipant.isAudioMuted = mute
                        currentRoom.setLocalParticipant(localParticipant)
                        jmClientEvent.invokeEvent(
                            OnLocalUserMicStatusChanged(
                                getJMMeeting(currentRoom),
                                localParticipant.isAudioMuted
                            )
                        )
                    }
                    is JiometConstant.Error -> {
                        jmClientEvent.invokeEvent(ShowToastMessage(value.toString()))
                    }

                }
            }
        })


    }

    /**
     * Same flow as muteLocalAudio, except an Error here is dropped without a toast.
     */
    suspend fun muteLocalVideo(mute: Boolean) {
        if (isLorlaNiaUser) {
            mediaController.muteLocalVideo(mute)
            return
        }
        val localParticipant = currentRoom.getLocalParticipant()
        if (localParticipant.participantType != "speaker") {
            jmClientEvent.invokeEvent(
                ShowToastMessage("Video is not supported in Audience mode.")
            )
            return
        }
        jmClientNetwork.muteParticipantVideo(
            localParticipant.uid, mute, currentRoom
        ).collect(object : FlowCollector<JiometConstant<Boolean>?> {
            override suspend fun emit(value: JiometConstant<Boolean>?) {
                when (value) {
                    is JiometConstant.Success -> {
                        mediaController.muteLocalVideo(mute)
                        localParticipant.isVideoMuted = mute
                        currentRoom.setLocalParticipant(localParticipant)
                        jmClientEvent.invokeEvent(
                            OnLocalUserVideoStatusChanged(
                                getJMMeeting(currentRoom),
                                localParticipant.isVideoMuted
                            )
                        )
                    }

                    is JiometConstant.Error -> {}

                }
            }

        })
    }


    /**
     * The event is emitted whatever the RTM send did, and it carries participant.isAudioMuted
     * rather than the requested mute value.
     */
    suspend fun muteParticipantAudio(participantId: String, mute: Boolean) {
        val participant = currentRoom.getParticipantById(participantId) ?: return
        participantController.sendMuteParticipantsAudioRtmMessage(participant, mute, currentRoom)
        currentRoom.updateParticipant(participant)
        jmClientEvent.invokeEvent(
            OnRemoteUserMicStatusChanged(
                getJMMeeting(currentRoom), participant, participant.isAudioMuted
            )
        )
    }

    /**
     * Like muteParticipantAudio, the event reports participant.isVideoMuted as held after the
     * send, not the mute argument.
     */
    suspend fun muteParticipantVideo(participantId: String, mute: Boolean) {
        val participant = currentRoom.getParticipantById(participantId) ?: return
        participantController.sendMuteParticipantsVideoRtmMessage(participant, mute, currentRoom)
        currentRoom.updateParticipant(participant)
        jmClientEvent.invokeEvent(OnRemoteUserVideoStatusChanged(
            getJMMeeting(currentRoom),
            participant,
            participant.isVideoMuted));
    }

    fun observeJmClientEvent() = jmClientEvent.getEvents()

    /**
     * Not suspending: the lookup happens now, and the request runs on coroutineScope. A missing
     * participant does nothing.
     */
    fun onAddRemoveCohost(participantId: String, isCohost: Boolean) {
        val participant = currentRoom.getParticipantById(participantId) ?: return

        coroutineScope.launch {
            participantController.addRemoveCoHost(participant, currentRoom, isCohost)
                .collect(object : FlowCollector<JiometConstant<Boolean>?> {
                    override suspend fun emit(value: JiometConstant<Boolean>?) {
                        when (value) {
                            is JiometConstant.Success -> {
                                // cohostState and isCurrentUserCoHost are always written together,
                                // so each branch keeps them consistent before the room is updated.
                                if (isCohost) {
                                    participant.cohostState = JMCoHostState.STATE_ACCEPTENCE
                                    participant.isCurrentUserCoHost = true
                                    currentRoom.updateParticipant(participant)
                                    jmClientEvent.invokeEvent(
                                        ShowToastMessage("${participant.name} added as co-host!!")
                                    )
                                } else {
                                    participant.cohostState = JMCoHostState.STATE_REMOVED
                                    participant.isCurrentUserCoHost = false
                                    currentRoom.updateParticipant(participant)
                                    jmClientEvent.invokeEvent(
                                        ShowToastMessage("${participant.name} removed as co-host!!")
                                    )
                                }
                                // Sent for both add and remove, after the toast.
                                jmClientEvent.invokeEvent(
                                    OnParticipantRoleUpdated(currentRoom, listOf(participant))
                                )
                            }
                            is JiometConstant.Error -> {
                                jmClientEvent.invokeEvent(
                                    ShowToastMessage(value.toString())
                                )

                            }
                        }
                    }
                })
        }
    }

    /**
     * An unknown id sends no decline message.
     */
    fun onCameraRequestDecline(targetParticipantUri: String) {
        val participant = currentRoom.getParticipantById(targetParticipantUri) ?: return
        participantController.declineCameraRequestMessage(participant, currentRoom)
    }

    fun onMicRequestDecline(targetParticipantUri: String) {
        val participant = currentRoom.getParticipantById(targetParticipantUri) ?: return
        participantController.declineMicRequestMessage(participant, currentRoom)
    }

    /**
     * Like onAddRemoveCohost, the participant is resolved before launching, so an unknown id sends
     * no request.
     */
    fun onRemoveParticipant(participantId: String) {
        val participant = currentRoom.getParticipantById(participantId) ?: return

        coroutineScope.launch {
            participantController.removeParticipant(participant, currentRoom)
                .collect(object : FlowCollector<JmConstant<Boolean>?> {
                    override suspend fun emit(value: JmConstant<Boolean>?) {
                        when (value) {
                            is JmConstant.Success -> {
                                // A Success with false means the server declined. The participant
                                // stays in the room, but the role-updated event below is still
                                // sent.
                                if (value.data.getSafe(false)) {
                                    currentRoom.removeParticipant(participant)
                                    jmClientEvent.invokeEvent(
                                        ShowToastMessage("${participant.name} removed from meeting!!")
                                    )
                                } else {
                                    jmClientEvent.invokeEvent(
                                        ShowToastMessage("Failed To Remove ${participant.name}")
                                    )
                                }
                                jmClientEvent.invokeEvent(
                                    OnParticipantRoleUpdated(currentRoom, listOf(participant))
                                )
                            }
                            is JmConstant.Error -> {
                                jmClientEvent.invokeEvent(
                                    ShowToastMessage("Failed To Remove ${participant.name}")
                                )
                            }
                        }
                    }

                })

        }
    }

    fun playbackSignalVolume(volume: Int) {
        mediaController.playbackSignalVolume(volume)
    }

    /**
     * The flag is set before the network call because postUserRoomConnectionStatus is given
     * currentRoom and so sends the new value. On Error it is restored; a null emission leaves the
     * new value in place.
     */
    suspend fun raiseHand(raised: Boolean) {
        val oldHandRaisedValue = currentRoom.isCurrentUserHandRaised

        currentRoom.isCurrentUserHandRaised = raised

        jmClientNetwork.postUserRoomConnectionStatus(true, false, currentRoom)
            .collect(object : FlowCollector<JiometConstant<Boolean>?> {
                override suspend fun emit(value: JiometConstant<Boolean>?) {
                    when (value) {
                        is JiometConstant.Success -> {
                            jmClientEvent.invokeEvent(
                                OnRemoteUserHandRaisedStatusChanged(
                                    getJMMeeting(currentRoom),
                                    currentRoom.getLocalParticipant(),
                                    raised
                                )
                            )
                            jmClientEvent.invokeEvent(
                                OnLocalUserHandRaisedStatusChanged(
                                    raised
                                )
                            )
                        }
                        is JiometConstant.Error -> {
                            // Roll back the local state when the server rejects the change
                            currentRoom.isCurrentUserHandRaised = oldHandRaisedValue

                        }
                        else -> {}

                    }
                }

            })
    }
}
