package com.lorlania.core.main

import android.view.View
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import com.galsavik.jmmediasdk.DEVICETYPE
import com.galsavik.jmmediasdk.JMMediaDevice
import com.lorlania.core.audio.AudioManagerWrapper
import com.lorlania.core.constant.Constant
import com.lorlania.core.log.CoreSDKErrorType
import com.lorlania.core.log.Logger
import com.lorlania.core.main.event.JmClientEvent
import com.lorlania.core.main.event.LocalScreenShareStop
import com.lorlania.core.main.event.OnScreenShareOptionsVisible
import com.lorlania.core.main.event.ShowToastMessage
import com.lorlania.core.main.models.JMMeetingUser
import com.lorlania.core.mediaEngine.hostcontroller.ParticipantControlManager
import com.lorlania.core.mediaEngine.mediacontroller.MediaController
import com.lorlania.core.network.api.livestreaming.model.CreateLiveStreamRequest
import com.lorlania.core.network.api.livestreaming.model.StreamResponse
import com.lorlania.core.network.api.screenshare.model.ScreenShareRequest
import com.lorlania.core.shareevent.SharedEventFlow
import com.lorlania.core.utils.preferences.PreferenceHelper
import java.util.Locale

class JMClient(
    val preferenceHelper: PreferenceHelper,
    internal val jmClientNetwork: JMClientNetwork,
    val audioWrapperManager: AudioManagerWrapper,
    internal val participantController: ParticipantControlManager,
    val currentlyInsideAnyPrivateChatWindow: MutableState<Boolean>,
    val isMessageFromPrivateChat: MutableState<Boolean>,
    val currentMessageSenderId: MutableState<String>,
    private val jmClientSDKManager: JMClientSDKManager,
    private var jmCurrentRoom: JMCurrentRoom,
    internal val mediaController: MediaController,
    internal val jmClientEvent: SharedEventFlow<JmClientEvent>,
) {

    var unreadChatMessageDotMap = mutableMapOf<String, Boolean>()
    /**
     * Starts as the same object as jmCurrentRoom. stopWaiting reads ids from currentRoom but
     * clears waitingRoomId through jmCurrentRoom, so both must still refer to the same room for
     * the cleared value to be seen here.
     */
    internal var currentRoom: JMCurrentRoom = jmCurrentRoom

    var isAnyNewChatMessageRecevived = mutableStateOf(false)

    suspend fun softMuteAllParticipantsVideo(isMute: Boolean) {
        participantController.muteAllParticipantsVideo(isMute, false, currentRoom)
    }

    suspend fun startWhiteboardSharing(
        whiteboardUrl: String,
        whiteboardPassword: String,
        whiteboardId: String
    ) {
        jmClientNetwork.startWhiteboardShare(whiteboardUrl, whiteboardPassword, whiteboardId).collect {
            it.doIfSuccess { whiteboardResponse ->
                postToUICache {
                    Logger.info(JMClient::class.java.simpleName, WHITEBOARD_SHARED)
                    currentRoom.isLocalUserSharedWhiteBoard = true
                    currentRoom.isAnyOneSharedScreen = true
                }
            }.doIfError { throwable ->
                Logger.error(JMClient::class.java.simpleName, FAILED_TO_START_WB + "${throwable.message}")
                jmClientSDKManager.postErrorToSDKCallback(
                    JMError(
                        errorDetails = "$FAILED_TO_START_WB ${throwable.message}",
                        errorType = FAILED_TO_START_WB
                    )
                )
            }
        }
    }

    suspend fun stopWhiteboardSharing() {
        val scrStartStop = ScreenShareRequest(
            action = Constant.ScreenShareAction.STOP.name.lowercase(Locale.ROOT),
            meeting_id = currentRoom.meetingId,
            user_id = currentRoom.userWebRtcId,
        )
        jmClientNetwork.stopWhiteboardShare(screenShareRequest = scrStartStop).collect {
            it.doIfSuccess {
                postToUICache {
                    Logger.info(JMClient::class.java.simpleName, WHITEBOARD_STOPPED)
                    currentRoom.isLocalUserSharedWhiteBoard = false
                    currentRoom.isAnyOneSharedScreen = false
                }
                // The close event is sent after the flag update has been posted, and only on
                // success, so the whiteboard view stays open when stopping fails.
                jmClientEvent.invokeEvent(WhiteBoardEvent.CloseWhiteBoardView)
            }.doIfError { throwable ->
                Logger.error(JMClient::class.java.simpleName, "Failed to stop whiteboard sharing:${throwable.message}")
                jmClientSDKManager.postErrorToSDKCallback(
                    JMError(
                        errorDetails = "$FAILED_TO_STOP_WB${throwable.message}",
                        errorType = FAILED_TO_STOP_WB
                    )
                )
            }
        }
    }

    /**
     * Returns after the flow completes. The result is true if any emitted result succeeded, and
     * false if none did or nothing was emitted.
     */
    suspend fun stopLiveStream(meetingId: String, liveSteamId: String): Boolean {
        var isSuccess = false
        jmClientNetwork.stopLiveStream(liveSteamId, meetingId).collect { result->
            result
                .doIfSuccess {
                    isSuccess = true
                }.doIfError { throwable ->
                    Logger.error(JMClient::class.java.simpleName, "Failed to stop live stream: ${throwable.message}")
                     invokeCoreSDKError(CoreSDKErrorType.FailToStopLiveStreaming,throwable.message)
                }
        }
        return isSuccess
    }

    fun stopLocalVideo(view: View) {
        mediaController.stopLocalVideo(view)
    }

    suspend fun stopWaiting() {
        // Both ids are read once before the request, so the request uses the values current at
        // call time.
        val meetingId = currentRoom.meetingId
        val waitingRoomId = currentRoom.waitingRoomId
        jmClientNetwork.stopWaiting(meetingId, waitingRoomId).collect { result->
            result
                .doIfSuccess {
                    postToUICache {
                        Logger.info(JMClient::class.java.simpleName, "Updating waitingRoomId Empty")
                        jmCurrentRoom.waitingRoomId = ""
                    }
                }.doIfError { throwable ->
                    Logger.error(JMClient::class.java.simpleName, "Failed to stop waiting "+ throwable.stackTraceToString())
                    invokeCoreSDKError(CoreSDKErrorType.FailToStopWaiting,throwable.message)
                }
        }
    }

    fun subScribeVideoStream(videoSubscribeMap: Map<String, Boolean>) {
        // An exception from one entry ends the loop, so the remaining entries in the map are left
        // unchanged.
        try {
            videoSubscribeMap.forEach { (key, subscribe) ->
                Logger.info("JMClient", "subScribeVideoStream : $key - subscribe $subscribe")
                mediaController.muteUnmuteUserVideoStream(
                    attendeeId = key,
                    subscribe = subscribe
                )
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }
    fun subscribeAllVideoStreams(subscribe: Boolean){
        mediaController.subscribeAllVideoStreams(subscribe)
    }

    fun subscribeRemoteUserAudio(audioId: Int, subscribe: Boolean) {
        mediaController.muteUnmuteUserAudioStream(audioId, subscribe)
    }

    fun subscribeRemoteUserVideo(id: String, subscribe: Boolean) {
        mediaController.muteUnmuteUserVideoStream(id, subscribe)
    }

    fun switchCameraMode() {
        mediaController.switchCamera()
    }

    fun switchClientRole(makeItPublisher: Boolean) {
        mediaController.switchClientRole(makeItPublisher)
    }

    fun switchToAnotherChatScreen() {
        Logger.debug("JMClient", "switchToAnotherChatScreen called")
        currentRoom.privateChatThreadId = ""
    }

    suspend fun toggleScreenShare(isAudioOnly: Boolean) {
        // Requires localParticipant to hold at least one entry, and the first must be a
        // JMMeetingUser; otherwise this line throws before any toast or event is sent.
        val isSpeaker = (getCurrentMeeting().localParticipant.get(0) as JMMeetingUser).participantType == "speaker"
        // Audio-only is checked first, so an audience member in audio-only mode sees the
        // audio-only message.
        if (!isSpeaker || isAudioOnly) {
            jmClientEvent.invokeEvent(
                ShowToastMessage(
                    if (isAudioOnly) "Screen share is not supported in Audio only mode."
                    else "Screen share is not supported in audience mode."
                )
            )
        } else {
            // Share options open only when the local user shares neither a whiteboard nor the
            // screen; otherwise the call stops whichever is active, whiteboard first.
            if (isLocalUserSharedWhiteBoard().not() && isCurrentUserScreenSharing().not()) {
                jmClientEvent.invokeEvent(
                    OnScreenShareOptionsVisible(true)
                )
            } else {
                when {
                    isLocalUserSharedWhiteBoard() -> stopWhiteboardSharing()
                    else -> {
                        jmClientEvent.invokeEvent(LocalScreenShareStop(true))
                        screenShareState(false)
                    }
                }
            }
        }
    }

    /**
     * Returns the last non-null success value from the flow. It returns null when every result
     * failed or nothing was emitted. Each failure is reported separately.
     */
    suspend fun updateLiveStream(streamId: String, request: CreateLiveStreamRequest): StreamResponse? {
        var streamData: StreamResponse? = null
        jmClientNetwork.updateLiveStream(
            streamId = streamId,
            body = request
        ).collect { result->
            if (result.isSuccess) {
                result.getOrNull()?.let { streamData = it }
            } else {
                invokeCoreSDKError(CoreSDKErrorType.FailToUpdateLiveStreaming, result.exceptionOrNull()?.message)
            }
        }
        return streamData
    }

    fun setAudioDeviceType(deviceType: DEVICETYPE) {
        mediaController.setDevice(JMMediaDevice(deviceType))
    }

    companion object
}
