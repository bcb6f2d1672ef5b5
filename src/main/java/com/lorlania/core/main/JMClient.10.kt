package com.lorlania.core.main

import com.lorlania.core.audio.AudioDeviceType
import com.lorlania.core.audio.AudioManagerWrapper
import com.lorlania.core.audio.ExternalDeviceState
import com.lorlania.core.event.CustomSharedFlow
import com.lorlania.core.event.HeadsetStateChangedEvent
import com.lorlania.core.main.event.JmClientEvent
import com.lorlania.core.main.event.OnHeadSetConnected
import com.lorlania.core.mediaEngine.hostcontroller.ParticipantControlManager
import com.lorlania.core.shareevent.SharedEventFlow
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class JMClient {
    private lateinit var currentRoom: JMCurrentRoom
    val isRoomLocked: Boolean
        get() {
            // Exact, case-sensitive match; any other status counts as unlocked.
            return getCurrentRoom().roomStatus == "Locked"
        }
    private val jmClientEvent: SharedEventFlow<JmClientEvent>
    private var chatMessageJob: Job? = null
    private val coroutineScope: CoroutineScope
    private var messageSharedFlowJob: Job? = null
    private var jMMediaMessageSharedEventFlowJob: Job? = null
    private var headsetStateChangedEventJob: Job? = null
    private var agoraSharedEventJob: Job? = null
    private var participantUpdateJob: Job? = null

    fun isWatermarkEnabled(): Boolean? {
        // Reads the lateinit room directly, so it throws if the room has not been assigned yet.
        return currentRoom.isWaterMarkEnabled
    }

    fun initializeAudioWrapper() {
        audioWrapperManager.initialize()
        // Runs in the background, so requestAudioFocus() below is called before the headset probe
        // and configureAudio().
        coroutineScope.launch {
            // Give the audio routing time to settle before probing connected headsets
            delay(2000L)
            // Bluetooth takes priority over wired; a headset event is emitted only for those two,
            // and the speaker fallback emits none.
            val type = if (getAudioWrapperManager().isBluetoothHeadsetConnected()) {
                jmClientEvent.invokeEvent(
                    OnHeadSetConnected(
                        HeadsetStateChangedEvent(
                            ExternalDeviceState.CONNECTED,
                            AudioDeviceType.BLUETOOTH
                        )
                    )
                )
                AudioDeviceType.BLUETOOTH
            } else if (getAudioWrapperManager().isWiredHeadsetConnected()) {
                jmClientEvent.invokeEvent(
                    OnHeadSetConnected(
                        HeadsetStateChangedEvent(
                            ExternalDeviceState.CONNECTED,
                            AudioDeviceType.WIRED
                        )
                    )
                )
                AudioDeviceType.WIRED
            } else {
                AudioDeviceType.SPEAKER
            }
            getAudioWrapperManager().configureAudio(
                type
            )
        }
        audioWrapperManager.requestAudioFocus()
    }

    fun init() {
        audioWrapperManager.registerHeadsetStateChangeListener()
        // Each collector job is cancelled before it is relaunched, so calling init() again
        // replaces the observers instead of adding duplicates that would deliver every event
        // twice.
        participantUpdateJob?.cancel()
        participantUpdateJob = coroutineScope.launch {
            this@JMClient.observeParticipantUpdate()
        }
        agoraSharedEventJob?.cancel()
        agoraSharedEventJob = coroutineScope.launch {
            this@JMClient.observeAgoraSharedEventFlow()
        }
        chatMessageJob?.cancel()
        chatMessageJob = coroutineScope.launch {
            this@JMClient.observerSocketMessageFlow()
        }
        messageSharedFlowJob?.cancel()
        messageSharedFlowJob = coroutineScope.launch {
            this@JMClient.observeMessageSharedFlowEvent()
        }
        jMMediaMessageSharedEventFlowJob?.cancel()
        jMMediaMessageSharedEventFlowJob = coroutineScope.launch {
            observeJMMediaMessageSharedEventFlow()
        }
        headsetStateChangedEventJob?.cancel()
        headsetStateChangedEventJob = coroutineScope.launch {
            // Every headset change is forwarded as it arrives, whatever state it carries; nothing
            // is filtered here.
            CustomSharedFlow
                .subscribe<HeadsetStateChangedEvent> { event ->
                    jmClientEvent.invokeEvent(
                        OnHeadSetConnected(event)
                    )
                }
        }
    }

    fun isWhiteBoardShared(): Boolean {
        return getCurrentRoom().isWhiteboardShared()
    }

    fun isLocalUserSharedWhiteBoard(): Boolean {
        return getCurrentRoom().isLocalUserSharedWhiteboard()
    }

    fun isJmMediaEngine() =
        currentRoom.mediaEngine != MediaEngine.AGORA.value

    private val participantController: ParticipantControlManager
    suspend fun hostStopParticipantScreenShare(userID: String) {
        val participant = getParticipantById(getCurrentRoom(), userID)
        // An unknown userID does nothing and reports nothing.
        if (participant != null) {
            participantController.onHostStopParticipantScreenShare(
                participant,
                getCurrentRoom()
            )
        }
    }

    private val audioWrapperManager: AudioManagerWrapper

    fun isLocalUserHostOrCoHost(): Boolean {
        return isHostOrCoHost(getCurrentRoom())
    }

    fun isCurrentUserScreenSharing(): Boolean {
        return getCurrentRoom().isCurrentUserSharingScreen()
    }
    suspend fun hardMuteAllParticipantsVideo(isMuteAllVideo: Boolean) {
        participantController.muteAllParticipantsVideo(
            isMuteAllVideo,
            remotePublish = true,
            currentRoom
        )
    }


}
