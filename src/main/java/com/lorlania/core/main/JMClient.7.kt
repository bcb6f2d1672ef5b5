package com.lorlania.core.main

import com.lorlania.core.log.Logger
import com.lorlania.core.main.chat.paging.DefaultPaginator
import com.lorlania.core.main.event.JmClientEvent
import com.lorlania.core.main.event.OnRecordingStatusChanged
import com.lorlania.core.main.event.OnRemoteUserJoinMeeting
import com.lorlania.core.main.event.OnUserHandRaiseStatusChanged
import com.lorlania.core.main.models.ChatScreenState
import com.lorlania.core.mediaEngine.agora.ScreenShareManager
import com.lorlania.core.mediaEngine.conference.message.event.RecordingStatusChanged
import com.lorlania.core.mediaEngine.mediacontroller.MediaController
import com.lorlania.core.network.api.chat.model.ChatMessage
import com.lorlania.core.network.api.chat.model.ChatThreadMessagesResponse
import com.lorlania.core.shareevent.SharedEventFlow
import com.lorlania.core.utils.launchPeriodicAsync
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch

class JMClient {

    internal lateinit var jmClientNetwork: JMClientNetwork
    private var statusSendingJob: Job? = null
    internal var isCustomizedForLorlaNia: Boolean = false
    internal lateinit var currentRoom: JMCurrentRoom
    internal lateinit var coroutineScope: CoroutineScope
    internal lateinit var mediaController: MediaController
    internal lateinit var screenShareManager: ScreenShareManager
    internal lateinit var jmClientEvent: SharedEventFlow<JmClientEvent>

    private lateinit var _state: MutableStateFlow<ChatScreenState>
    private lateinit var state: StateFlow<ChatScreenState>
    private lateinit var paginator: DefaultPaginator<Int, ChatThreadMessagesResponse>

    private fun requestPermissionScreenShare(isShareStart: Boolean) {
        if (isShareStart) {
            screenShareManager.requestScreenShare(currentRoom.webRtcAppId, -1)
        } else
            screenShareManager.requestStopShare()
    }

    // region Chat Related
    private fun resetChatHistory() {
        // Screen state and paginator are reset together so the message list and paging stay in
        // step.
        _state.value = ChatScreenState()
        paginator.reset()
    }

    /**
     * Show Private Chat List
     */
    internal fun showPrivateChatList() {
        // Only messages of the currently selected thread are kept. The display list is cleared and
        // refilled in place rather than replaced, so anything holding that list sees the new
        // contents.
        val privateMessageList = state.value.mainMessageList.filter {
            it.conversationId == currentRoomChatThreadId
        }
        val tempList = privateMessageList.reversed()
        state.value.displayChatList.clear()
        state.value.displayChatList.addAll(tempList)
    }

    private fun showRecevicedChatMessage(msg: ChatMessage) {
        // With no thread selected, only messages from the room's main chat thread are shown;
        // otherwise only those from the selected thread. New messages go in at index 0, so the
        // newest is first.
        if (currentRoomChatThreadId.isBlank() && msg.conversationId == currentRoom.chatThreadId) {
            state.value.displayChatList.add(0, msg)
        } else if (currentRoomChatThreadId == msg.conversationId) {
            state.value.displayChatList.add(0, msg)
        }
    }
    // endregion Chat Related

    // region Screenshare
    private suspend fun screenShareJoinedChannel() {
        jmClientNetwork.screenShare(true, currentRoom).collectLatest { result ->
            startJoinChannelScreenShare(result)
        }
    }

    internal fun startJoinChannelScreenShare(result: Any?) {
        screenShareManager.joinChannel(
            currentRoom.roomID,
            currentRoom.screenShareAgoraToken,
            currentRoom.screenShareAgoraUid
        )
    }
    // endregion

    // region Live stream
    internal suspend fun startLiveStream(resourceId: String, accessToken: String): Boolean {
        // Stays false if the flow completes without emitting; otherwise the last emitted value
        // wins.
        var isSuccess = false
        jmClientNetwork.startLiveStream(resourceId = resourceId, bearerToken = accessToken)
            .collect {
                isSuccess = it
            }

        return isSuccess
    }

    // endregion

    // region Remote user

    internal fun participantHandEvent(uid: String, isRaiseHand: Boolean) {
        val participant = currentRoom.getParticipantById(uid)
        // An unknown uid is ignored. The room copy is updated before the event is sent, and the
        // event is launched so this call does not suspend.
        participant?.apply {
            handRaised = isRaiseHand
            currentRoom.updateParticipant(this)
            coroutineScope.launch {
                jmClientEvent.invokeEvent(
                    OnUserHandRaiseStatusChanged(
                        currentRoom.getJMMeeting(),
                        participant, isRaiseHand
                    )
                )
            }
        }
    }

    internal suspend fun recording(recording: RecordingStatusChanged) {
        val isHostOrCoHost = currentRoom.isHostOrCoHost()
        // Hosts and co-hosts do not receive this recording event.
        if (!isHostOrCoHost) {
            jmClientEvent.invokeEvent(OnRecordingStatusChanged(recording.started))
        }
    }

    internal suspend fun sendJMOnRemoteUserJoin(uid: String) {
        Logger.info("JMClient", "sendJMOnRemoteUserJoin()")
        val participant = currentRoom.getParticipantById(uid)
        participant?.apply {
            if (isCustomizedForLorlaNia) {
                jmClientEvent.invokeEvent(
                    OnRemoteUserJoinMeeting(
                        currentRoom.getJMMeeting(),
                        participant
                    )
                )
            } else {
                // Outside the customized mode, the event is not sent directly. After waiting 2000
                // ms, the room connection status is fetched and remoteUserJoinAction runs for each
                // emitted value; collectLatest cancels an unfinished action when a newer value
                // arrives.
                coroutineScope.launch {
                    delay(2000)
                    jmClientNetwork.getRoomConnectionStatus(currentRoom).collectLatest { isConnected ->
                        remoteUserJoinAction(isConnected, participant)
                    }
                }
            }
        }
    }

    internal suspend fun sendOnRemoteUserJoin(userJoinedUid: Int) {
        val participant = currentRoom.getParticipantById(userJoinedUid.toString())
        participant ?: return
        val rendererView = participant.rendererView
        // Remote video is attached only when a renderer view exists, but the join event below is
        // sent either way.
        rendererView?.let {
            mediaController.setupRemoteVideo(
                it,
                participant.uid,
                participant.displayName.isEmpty()
            )
        }
        jmClientEvent.invokeEvent(
            OnRemoteUserJoinMeeting(
                currentRoom.getJMMeeting(),
                participant
            )
        )
    }

    internal suspend fun startMeetingJoinProcess(joinUser: (Any?) -> Unit) {
        if (currentRoom.mediaEngine == MediaEngine.AGORA.value) {
            // collect suspends until the status flow completes. If mediaEngine matches neither
            // engine, joinUser is never called.
            jmClientNetwork.postUserRoomConnectionStatus(currentRoom = currentRoom).collect { joinedUser ->
                startMeetingJoinCollector(joinedUser, joinUser)
            }
        } else if (currentRoom.mediaEngine == MediaEngine.JMMEDIA.value) {
            jmClientNetwork.getRoomConnectionStatus(currentRoom).collect { joinedUser ->
                startMeetingJoinCollector(joinedUser, joinUser)
            }
        }
    }

    internal fun startPoolingConnection() {
        coroutineScope.launch {
            // Any earlier periodic job is cancelled first, so repeated calls leave only one
            // running.
            statusSendingJob?.cancel(null)
            statusSendingJob =
                launchPeriodicAsync(60000L) {
                }
        }
    }

    // endregion
}
