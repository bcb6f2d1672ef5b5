package com.lorlania.core.main

import com.lorlania.core.main.event.JmClientEvent
import com.lorlania.core.main.event.RtmSetUP
import com.lorlania.core.main.models.Audience
import com.lorlania.core.main.models.JMJoinMeetingConfig
import com.lorlania.core.main.models.JMJoinMeetingData
import com.lorlania.core.main.models.JMUserRole
import com.lorlania.core.mediaEngine.agora.model.JoinRoomRtcRequest
import com.lorlania.core.mediaEngine.hostcontroller.ParticipantControlManager
import com.lorlania.core.mediaEngine.mediacontroller.MediaController
import com.lorlania.core.network.api.chat.model.PrivateChatThreadRequest
import com.lorlania.core.shareevent.SharedEventFlow
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch

/**
 * Every lateinit field must be assigned before any method here reads it, or Kotlin throws
 * UninitializedPropertyAccessException.
 */
internal class JMClient {

    private var isLorlaNiaUser = false
    private var isRtmSetUp = false
    internal var isCustomizedForLorlaNia = false
    private lateinit var localUserId: String
    private lateinit var userRole: JMUserRole
    private lateinit var participantController: ParticipantControlManager
    private lateinit var mediaController: MediaController
    private lateinit var jmClientEvent: SharedEventFlow<JmClientEvent>
    private lateinit var jmClientNetwork: JMClientNetwork
    private lateinit var currentRoom: JMCurrentRoom
    private lateinit var coroutineScope: CoroutineScope
    private lateinit var token: String

    /**
     * onMeetingJoin is passed on only in the non-customized branch; the customized branch never
     * calls it here.
     */
    suspend fun joinMeeting(
        jmJoinMeetingData: JMJoinMeetingData,
        jmJoinMeetingConfig: JMJoinMeetingConfig,
        onMeetingJoin: (JMResponse<JMJoinMeetingResponse>) -> Unit
    ) {
        currentRoom.meetingId = jmJoinMeetingData.meetingId
        currentRoom.meetingPin = jmJoinMeetingData.meetingPin
        currentRoom.userDisplayName = jmJoinMeetingData.displayName
        currentRoom.deviceId = jmJoinMeetingData.deviceId
        currentRoom.currentUserAudioMuted = !jmJoinMeetingConfig.isInitialAudioOn
        currentRoom.currentUserVideoMuted = !jmJoinMeetingConfig.isInitialVideoOn
        currentRoom.currentUserHandRaised = false
        userRole = jmJoinMeetingConfig.userRole
        // joinRoom compares this exact "audience" string to set isRoomAudienceOnly; every other
        // role counts as "speaker".
        currentRoom.currentParticipantType =
            if (userRole == Audience) "audience" else "speaker"
        //Setting token and user id on the network side too
        if (isCustomizedForLorlaNia) {
            // token and localUserId must already be set on this path.
            jmClientNetwork.setAuthParams(token, localUserId)
            // The JMMEDIA engine skips RTM configuration, so the flag and RtmSetUP(true) event are
            // set directly to let listeners continue.
            if (currentRoom.mediaEngine != MediaEngine.JMMEDIA.value) {
                configRtmEngine()
            } else {
                //Media engine
                isRtmSetUp = true
                jmClientEvent.invokeEvent(RtmSetUP(true))
            }
        } else {
            //Non Jio Meet case
            jmClientNetwork.getConfigurations(jmJoinMeetingData.version).collect(
                JoinMeetingCollector(
                    this,
                    jmJoinMeetingData,
                    onMeetingJoin
                )
            )
        }
    }

    fun joinRoom() {
        // A userWebRtcId that is not numeric, such as "" or "abc", is sent as 0.
        mediaController.joinRoom(
            JoinRoomRtcRequest(
                meetingId = currentRoom.meetingId,
                meetingPin = currentRoom.meetingPin,
                userDisplayName = currentRoom.userDisplayName,
                userWebRtcId = currentRoom.userWebRtcId.toIntOrNull() ?: kotlin.run { 0 },
                userWebRtcToken = currentRoom.userWebRtcToken,
                roomId = currentRoom.roomID,
                isRoomAudienceOnly = currentRoom.currentParticipantType == "audience",
                roomUrl = currentRoom.roomUrl
            )
        )
    }

    suspend fun leaveMeeting(endRoom: Boolean) {
        mediaController.leaveMeetingRoom()
        if (currentRoom.isCurrentUserSharingScreen()) {
            screenShareState(false)
        }

        // Resetting these flags makes the next joinMeeting start from a clean state; logout runs
        // only for the Agora engine.
        if (isLorlaNiaUser) {
            //If embedded Jio Meet
            isLorlaNiaUser = false
            isRtmSetUp = false
            isCustomizedForLorlaNia = false
            if (currentRoom.mediaEngine == MediaEngine.AGORA.value) {
                participantController.leaveAndLogout()
            }
        } else {
            // The chat thread is left before the network leave call starts.
            leaveChatThread()
            jmClientNetwork.leaveMeeting(currentRoom)
                .collectLatest(LeaveMeetingCollector(endRoom, this))
        }

    }

    //region Chat
    fun loadChatThread() {
        // launch returns at once, so the caller does not wait for the thread to load.
        coroutineScope.launch {
            jmClientNetwork.loadChatThread(currentRoom)
        }
    }
    //endregion

    fun loadPrivateChatThread(privateChatThreadRequest: PrivateChatThreadRequest) {
        coroutineScope.launch {
            jmClientNetwork.loadPrivateChatThread(privateChatThreadRequest)
                .collectLatest(PrivateChatThreadCollector(this@JMClient))
        }
    }

    fun lockUnlockMeeting(lockMeeting: Boolean) {
        coroutineScope.launch {
            val historyId = getHistoryId()
            // collect() with no collector only runs the flow to completion and discards its
            // values.
            participantController.onLockUnlockMeeting(
                lockMeeting,
                currentRoom,
                meetingHistoryId = historyId
            ).collect()
        }
    }

    suspend fun lowerAllParticipantHand() {
        jmClientNetwork.lowerAllParticipantHand(currentRoom)
            .collect(LowerAllParticipantHandCollector(this))
    }

    suspend fun lowerParticipantHand(participantId: String) {
        // An unknown participantId returns quietly without a network call.
        val user = participantId.let {
            getParticipantById(currentRoom, it)
        } ?: return
        jmClientNetwork.lowerParticipantHand(user.uid, currentRoom)
            .collect(LowerParticipantHandCollector(this, user))
    }
}
