package com.lorlania.core.main

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import com.lorlania.core.event.LiveStreamingEvents
import com.lorlania.core.log.CoreSDKErrorType
import com.lorlania.core.log.Logger
import com.lorlania.core.main.event.JmClientEvent
import com.lorlania.core.main.event.LocalScreenShareStart
import com.lorlania.core.main.event.LocalScreenShareStop
import com.lorlania.core.main.event.OnAskParticipantCameraUnmute
import com.lorlania.core.main.event.OnAskParticipantMicUnmute
import com.lorlania.core.main.event.OnAutoRecordingStarted
import com.lorlania.core.main.event.OnChatMessageReceived
import com.lorlania.core.main.event.OnLiveStreamingEvents
import com.lorlania.core.main.event.OnParticipantMovedToSpeaker
import com.lorlania.core.main.event.OnScreenShareEventsMessages
import com.lorlania.core.main.event.OnWhiteBoardStatusUpdate
import com.lorlania.core.main.models.ChatScreenState
import com.lorlania.core.main.models.ScreenSharePermissionEvent
import com.lorlania.core.main.models.ScreenShareStartErrorEvent
import com.lorlania.core.main.models.ScreenShareStartEvent
import com.lorlania.core.main.models.WhiteBoardSharingParticipant
import com.lorlania.core.mediaEngine.agora.ScreenShareManager
import com.lorlania.core.mediaEngine.conference.message.event.HostMutedParticipantCamera
import com.lorlania.core.mediaEngine.conference.message.event.HostMutedParticipantMic
import com.lorlania.core.mediaEngine.conference.message.event.JoinChannel
import com.lorlania.core.mediaEngine.conference.message.event.OnError
import com.lorlania.core.mediaEngine.conference.message.event.PermissionDenied
import com.lorlania.core.mediaEngine.conference.message.event.ScreenShareStated
import com.lorlania.core.mediaEngine.conference.message.event.ScreenShareStopped
import com.lorlania.core.mediaEngine.hostcontroller.ParticipantControlManager
import com.lorlania.core.shareevent.SharedEventFlow
import com.lorlania.core.websocket.WebSocketManager
import com.lorlania.core.websocket.model.SocketLiveStreamingEvents
import com.lorlania.core.websocket.model.SocketMessageEvent
import com.lorlania.core.websocket.model.SocketReceivedChatMessage
import com.lorlania.core.websocket.model.StartRecording
import com.lorlania.core.websocket.model.StopRecording
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.collectLatest

class JMClient {
    private val webSocketManager = WebSocketManager()
    /**
     * Must be assigned before observeScreenSharedFlowEvent runs; reading it earlier throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var screenShareManager: ScreenShareManager

    private val participantController = ParticipantControlManager()

    private val jmClientEvent: SharedEventFlow<JmClientEvent> = SharedEventFlow()

    private val jmClientNetwork = JMClientNetwork()

    private var currentRoom = JMCurrentRoom()

    val isMessageFromPrivateChat: MutableState<Boolean> = mutableStateOf(false)

    private suspend fun observeScreenSharedFlowEvent() {
        // observe screen shared event
        screenShareManager.screenShareState().collectLatest { screenShareEvent ->
            Logger.info("JMClient", "observeScreenSharedFlowEvent : $screenShareEvent")
            when (screenShareEvent) {
                is JoinChannel -> {
                    screenShareJoinedChannel()
                }
                is ScreenShareStopped -> {
                    // The flag is cleared before the network report, so the room already reads as
                    // not sharing whatever the result.
                    currentRoom.isCurrentUserSharingScreen = false
                    jmClientNetwork.screenShare(false, currentRoom)
                        .collect((object : FlowCollector<JMNetworkResult<Boolean>> {
                            override suspend fun emit(value: JMNetworkResult<Boolean>) {
                                checkValueAndInvokeSuccessOrError(
                                    value,
                                    ::onScreenShareSuccess,
                                    ::onScreenShareError
                                )
                            }
                        }))
                }
                is ScreenShareStated -> {
                    // LocalScreenShareStart is emitted only when this user started the share,
                    // while the start message and ScreenShareStartEvent go out for every start.
                    if (currentRoom.isCurrentUserSharingScreen)
                        jmClientEvent.invokeEvent(LocalScreenShareStart(true))
                    participantController.sendScreenShareStarted(currentRoom)
                    jmClientEvent.invokeEvent(OnScreenShareEventsMessages(ScreenShareStartEvent))
                }
                is OnError -> {
                    // Any engine error during screen share ends the local share: the flag is
                    // cleared, stop and error messages are emitted, and a FailToStartScreenShare
                    // SDK error is raised.
                    currentRoom.isCurrentUserSharingScreen = false
                    jmClientEvent.invokeEvent(LocalScreenShareStop(true))
                    jmClientEvent.invokeEvent(
                        OnScreenShareEventsMessages(
                            ScreenShareStartErrorEvent
                        )
                    )
                    invokeCoreSDKError(
                        CoreSDKErrorType.FailToStartScreenShare,
                        "Error occurred while starting a ScreenShare."
                    )
                }
                is PermissionDenied -> {
                    Logger.info(
                        "JMClient",
                        "observeScreenPermissionDeniod : $screenShareEvent"
                    )
                    // Handled like an error, but reported as ScreenSharePermissionError.
                    currentRoom.isCurrentUserSharingScreen = false
                    jmClientEvent.invokeEvent(LocalScreenShareStop(true))
                    jmClientEvent.invokeEvent(OnScreenShareEventsMessages(ScreenSharePermissionEvent))
                    invokeCoreSDKError(
                        CoreSDKErrorType.ScreenSharePermissionError,
                        "Error occurred ScreenShare Permission Denied $screenShareEvent"
                    )
                }
                else -> Unit
            }
        }
    }

    private suspend fun observerSocketMessageFlow() {
        // collect handles socket messages one at a time in arrival order; a slow handler delays
        // the ones after it.
        webSocketManager.collectShareMessageFlow().collect((object : FlowCollector<SocketMessageEvent> {
            override suspend fun emit(value: SocketMessageEvent) {
                when (value) {
                    is SocketReceivedChatMessage -> {
                        Logger.debug("JMClient","socketreceivedchatnessage "+value)
                        val message: SocketReceivedChatMessage = value
                        // Messages with an empty conversationId are dropped without updating the
                        // list or raising an event.
                        if(message.chatMessage.conversationId.length>0)
                        {
                            // Private means the message's conversation differs from the room's
                            // main chat thread. The message is then added at index 0 so the list
                            // stays newest first.
                            isMessageFromPrivateChat.value=currentRoom.chatThreadId!=message.chatMessage.conversationId

                            (state.value as ChatScreenState).mainMessageList.add(0, message.chatMessage)
                            showRecevicedChatMessage(message.chatMessage)
                            jmClientEvent.invokeEvent(OnChatMessageReceived)
                        }
                    }
                    is SocketLiveStreamingEvents -> jmClientEvent.invokeEvent(
                        OnLiveStreamingEvents(
                            LiveStreamingEvents(
                                liveStreamingEventType = value.livestreamingErrorType,
                                data = value.data?.data,
                                reason = value.data?.errorMessage
                            )
                        )
                    )
                    is StartRecording -> {
                        // StartRecording and StopRecording both map to OnAutoRecordingStarted,
                        // differing only in the flag.
                        jmClientEvent.invokeEvent(OnAutoRecordingStarted(true))
                    }
                    is StopRecording -> jmClientEvent.invokeEvent(OnAutoRecordingStarted(false))
                    else -> {}
                }
            }
        }))
    }

    suspend fun onHostMuteParticipantCamera(value: HostMutedParticipantCamera) {
        // Silently ignored when the target uri is null or the participant is not in the current
        // room.
        val targetParticipantUri = value.targetParticipantUri ?: return
        val participant = getParticipantById(currentRoom, targetParticipantUri) ?: return
        // For the local user the host's request takes effect only for muting. An unmute is never
        // applied directly; the user is asked through an event instead.
        if (targetParticipantUri == getLocalParticipant(currentRoom).uid) {
            if (!value.toMute) {
                // The event carries value.sdkParticipant.uri rather than the target uri.
                jmClientEvent.invokeEvent(OnAskParticipantCameraUnmute(value.sdkParticipant.uri))
                return
            }
            muteLocalVideo(value.toMute)
        } else {
            // A remote participant's state is only updated in the room model, with no media call.
            participant.videoMuted = value.toMute
            updateParticipant(currentRoom, participant)
        }
    }

    suspend fun onHostMuteParticipantMic(value: HostMutedParticipantMic) {
        val targetParticipantUri = value.targetParticipantUri ?: return
        val participant = getParticipantById(currentRoom, targetParticipantUri) ?: return
        // Mirrors the camera rule: the local mic is muted directly, but an unmute only raises a
        // request to the user.
        if (targetParticipantUri == getLocalParticipant(currentRoom).uid) {
            if (!value.toMute) {
                jmClientEvent.invokeEvent(OnAskParticipantMicUnmute(value.sdkParticipant.uri))
                return
            }
            muteLocalAudio(value.toMute)
        } else {
            participant.audioMuted = value.toMute
            updateParticipant(currentRoom, participant)
        }
    }


    private suspend fun onParticipantJoinSpeakerMode() {
        jmClientEvent.invokeEvent(
            OnParticipantMovedToSpeaker(
                jmMeeting = getJMMeeting(currentRoom),
                participant = getLocalParticipant(currentRoom)
            )
        )
    }

    private suspend fun onRemoteScreenShareStopped() {
        // A participant with an empty name and userId, sent with a false status, marks that nobody
        // is sharing.
        val user = WhiteBoardSharingParticipant(name="",userId = "")
        jmClientEvent.invokeEvent(
            OnWhiteBoardStatusUpdate(
                false, null, user
            )
        )
        getCurrentRoom().whiteboardShared = false
    }
}
