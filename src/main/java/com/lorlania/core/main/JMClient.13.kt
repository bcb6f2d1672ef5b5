package com.lorlania.core.main

import android.view.View
import com.galsavik.jmmediasdk.DEVICETYPE
import com.lorlania.core.log.Logger
import com.lorlania.core.main.event.JmClientEvent
import com.lorlania.core.main.event.OnToggleAudioOnlyMode
import com.lorlania.core.main.models.ChatScreenState
import com.lorlania.core.mediaEngine.agora.model.RenderView
import com.lorlania.core.mediaEngine.conference.model.ConferenceMessage
import com.lorlania.core.mediaEngine.hostcontroller.ParticipantControlManager
import com.lorlania.core.mediaEngine.mediacontroller.MediaController
import com.lorlania.core.network.api.chat.model.Attachments
import com.lorlania.core.network.api.chat.model.MessageComponent
import com.lorlania.core.network.api.chat.model.SendChatMessage
import com.lorlania.core.shareevent.SharedEventFlow
import com.lorlania.core.utils.BaseUrl
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch
import org.json.JSONObject

/**
 * Every lateinit field here must be assigned before use; touching one earlier throws
 * UninitializedPropertyAccessException.
 */
class JMClient() {
    private lateinit var _state: MutableStateFlow<ChatScreenState>
    lateinit var jmClientEvent: SharedEventFlow<JmClientEvent>
    lateinit var mediaController: MediaController
    lateinit var participantController: ParticipantControlManager
    internal lateinit var jmClientNetwork: JMClientNetwork
    internal lateinit var currentRoom: JMCurrentRoom
    lateinit var coroutineScope: CoroutineScope
    private lateinit var localUserId: String
    private lateinit var token: String
    internal var isRtmSetUp: Boolean = false
    var isCustomizedForLorlaNia: Boolean = false

    /**
     * Throws JSONException on malformed input. Each key is optional, and an absent key leaves the
     * earlier value in place.
     */
    fun setParameters(params: String) {
        val obj = JSONObject(params)
        if (obj.has("user_id")) {
            localUserId = obj.getString("user_id")
        }
        if (obj.has("isGuestUser")) {
            val value = obj.getBoolean("isGuestUser")
            BaseUrl.isGuestUser = value
        }
        // Any room key requires currentRoom to be assigned already.
        if (obj.has("agoraAppId")) {
            currentRoom.setWebRtcAppId(obj.getString("agoraAppId"))
        }
        if (obj.has("agoraUID")) {
            currentRoom.setUserWebRtcId(obj.getString("agoraUID"))
        }
        if (obj.has("roomID")) {
            currentRoom.setRoomID(obj.getString("roomID"))
        }
        if (obj.has("agoraToken")) {
            currentRoom.setUserWebRtcToken(obj.getString("agoraToken"))
        }
        if (obj.has("agoraRtmToken")) {
            currentRoom.setUserWebRtmToken(obj.getString("agoraRtmToken"))
        }
        if (obj.has("mediaEngine")) {
            currentRoom.setMediaEngine(obj.getString("mediaEngine"))
        }
        if (obj.has("room_url")) {
            currentRoom.setRoomUrl(obj.getString("room_url"))
        }
        // Setting a JWT turns BaseUrl.isCustomize on; nothing in this method turns it back off.
        if (obj.has("jwt_token")) {
            token = obj.getString("jwt_token")
            BaseUrl.isCustomize = true
        }
        // Only the key's presence is checked, so even "false" starts the engine. It comes last so
        // the engine starts after all room values above are applied.
        if (obj.has("setupMediaEngine")) {
            isCustomizedForLorlaNia = true
            initialiseMediaEngine()
        }
    }

    suspend fun softMuteAllParticipantsAudio(mute: Boolean) {
        jmClientNetwork.muteAllParticipantsAudio(mute, false, currentRoom)
            .collect {
                softMuteAllParticipantsAudioCollector(mute)
            }
    }

    suspend fun recordingStart() {
        Logger.error("Check", "recordingStart")
        jmClientNetwork.recordingStart(currentRoom)
            .collectLatest {
                recordingStartCollector()
            }
    }

    suspend fun recordingStop() {
        jmClientNetwork.recordingStop(currentRoom)
            .collectLatest {
                recordingStopCollector()
            }
    }

    fun sendWhiteBoardStop(targetParticipantUri: String) {
        val participant = getParticipantById(getCurrentRoom(), targetParticipantUri)
        if (participant != null) {
            participantController.sendWhiteBoardStopped(participant, currentRoom)
        }
    }

    fun setIsWhiteboardShared(whiteboardShared: Boolean) {
        getCurrentRoom().isWhiteboardShared = whiteboardShared
    }

    fun setIsLocalUserSharedWhiteboard(localUserSharedWhiteboard: Boolean) {
        getCurrentRoom().isLocalUserSharedWhiteboard = localUserSharedWhiteboard
    }

    fun sendMessages(message: String) {
        // Messages are dropped unless both flags are set, and when the JSON cannot be parsed into
        // a ConferenceMessage.
        if (isRtmSetUp && isCustomizedForLorlaNia) {
            val savedStateConferenceMessage = ConferenceMessage.fromJson(message)
            if (savedStateConferenceMessage != null) {
                participantController.sendMessage(savedStateConferenceMessage, currentRoom)
            }
        }
    }

    suspend fun removeParticipantAsCoHost(userId: String) {
        // An unknown user id returns without any network call.
        val participant = getParticipantById(currentRoom, userId)
        if (participant == null) {
            return
        }
        jmClientNetwork.addOrRemoveCoHost(participant.uid, currentRoom, true)
            .collect {
                removeParticipantAsCoHostCollector(participant)
            }
    }

    fun setVideoStreamQuality(videoQualityMap: Map<String, Any>) {
        mediaController.setVideoStreamQuality(videoQualityMap)
    }

    fun sendChatEmojiReaction(reactionType: String) {
        participantController.sendChatEmojiReaction(reactionType, currentRoom)
    }

    suspend fun sendPrivateChatMessage(messageText: String) {
        val messageSent =
            SendChatMessage(currentRoom.meetingId, MessageComponent(messageText))
        val conversationId = currentRoom.privateChatThreadId
        jmClientNetwork.sendPrivateChatMessage(conversationId, messageSent)
    }

    suspend fun sendChatMessage(messageText: String, attachment: List<Attachments>?) {
        val messageSent =
            SendChatMessage(currentRoom.meetingId, MessageComponent(messageText, attachment))
        jmClientNetwork.sendChatMessage(messageSent)
    }

    /**
     * Clears the private thread, then refills the display list in place with only messages from
     * the main chat thread.
     */
    fun resetChatMessages() {
        currentRoom.privateChatThreadId = ""
        _state.value.mainMessageList.filter {
            it.conversationId == currentRoom.chatThreadId
        }.apply {
            _state.value.displayChatList.clear()
            _state.value.displayChatList.addAll(this)
        }
    }

    fun setAudioDeviceType(deviceType: Int) {
        // 1 gives Bluetooth and 2 gives earpiece; every other value, including 0 and negatives,
        // falls back to the speaker.
        when (deviceType) {
            1 -> setAudioDeviceType(DEVICETYPE.JMBLUETOOTH)
            2 -> setAudioDeviceType(DEVICETYPE.JMEARPIECE)
            else -> setAudioDeviceType(DEVICETYPE.JMSPEAKER)
        }
    }

    fun screenShareState(screenshare: Boolean) {
        requestPermissionScreenShare(screenshare)
    }

    suspend fun setAudioOnlyMode(audioOnly: Boolean) {
        // Participants whose uid is "0" are left out of the list passed to the media controller.
        val remoteParticipants = getRemoteParticipant(currentRoom).filter { it.uid != "0" }
            .map { it.uid }
            .toMutableList()

        val mutedState: HashMap<Any, Any> = HashMap()
        getCurrentMeeting().participants.forEach { mutedState[it.uid] = true }

        if (!audioOnly) {
            mediaController.setAudioOnlyMode(
                false,
                remoteParticipants,
            )
        } else {
            mediaController.setAudioOnlyMode(true, null)
        }

//        Disable and Enable Video
        subscribeAllVideoStreams(!audioOnly)
        jmClientEvent.invokeEvent(
            OnToggleAudioOnlyMode(audioOnly)
        )
    }

    fun setEnableSpeakerphone(enable: Boolean) {
        mediaController.setEnableSpeakerphone(enable)
    }

    fun setupRemoteVideo(video: RenderView, uid: Int, isSelf: Boolean) {
        // The media controller takes the uid as a string, so 42 becomes "42".
        mediaController.setupRemoteVideo(video, uid.toString(), isSelf)
    }

    fun setupLocalAddViewVideo(holderBind: View, uid: String) {
        // View work runs on the main thread; this method returns before the view is attached.
        coroutineScope.launch(Dispatchers.Main) {
            mediaController.setupLocalAddViewVideo(holderBind, uid)
        }
    }
}
