package com.lorlania.core.main

import bf.i_2
import com.lorlania.core.log.Logger
import com.lorlania.core.main.event.JmClientEvent
import com.lorlania.core.main.event.LoudestParticipantIsLocalSDK
import com.lorlania.core.main.event.OnActiveSpeaker
import com.lorlania.core.main.event.OnRemoteUserMicStatusChanged
import com.lorlania.core.main.event.OnUserJoinMeeting
import com.lorlania.core.main.event.OnUserMicStatusChanged
import com.lorlania.core.main.models.JMJoinMeetingData
import com.lorlania.core.mediaEngine.agora.agoraevent.JoinChannelSuccess
import com.lorlania.core.mediaEngine.agora.model.ActiveParticipant
import com.lorlania.core.mediaEngine.agora.model.RtcParticipant
import com.lorlania.core.mediaEngine.jmmedia.JMLeaveCall
import com.lorlania.core.mediaEngine.jmmedia.JMdeviceChanged
import com.lorlania.core.mediaEngine.jmmedia.JMonJoinSuccess
import com.lorlania.core.mediaEngine.jmmedia.JMtopSpeakers
import com.lorlania.core.mediaEngine.jmmedia.JMuserJoined
import com.lorlania.core.mediaEngine.mediacontroller.MediaController
import com.lorlania.core.shareevent.SharedEventFlow
import com.lorlania.core.utils.BaseUrl
import com.lorlania.core.utils.isValidAndNotEmpty
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import kotlin.math.abs

class JMClient() {
      companion object Companion {

           private const val TAG = "JMClient"
    }
    private var isLoggedIn: Boolean = false
    private lateinit var jmClientNetwork: JMClientNetwork

    private lateinit var currentRoom: JMCurrentRoom

    private lateinit var mediaController: MediaController

    private lateinit var jmClientEvent: SharedEventFlow<JmClientEvent>
    private var isLorlaNiaUser = false
    private var isCustomizedForLorlaNia = false

    /**
     * The participant is stored before it is looked up, so the lookup below can find it; if the
     * lookup still fails, the method returns without setting up local video or sending the join
     * event.
     */
    private suspend fun handelLocalUserJoin(joinChannelSuccess: JoinChannelSuccess) {
        val leftRendererView = mediaController.createRendererView()
        mediaController.updateLocalParticipantUid(joinChannelSuccess.uid.toString())
        val rtcParticipant = RtcParticipant(joinChannelSuccess.uid.toString(), leftRendererView)
        // Copies the room's current mute and raised-hand state onto the new participant, so the
        // stored record matches it from the first upsert.
        rtcParticipant.isAudioMuted = currentRoom.isCurrentUserAudioMuted
        rtcParticipant.isVideoMuted = currentRoom.isCurrentUserVideoMuted
        rtcParticipant.isRaisedHand = currentRoom.isCurrentUserHandRaised
        mediaController.updateRtcParticipant(rtcParticipant)
        upsertParticipantFromRtcDB(currentRoom, rtcParticipant)
        val currentMeetingUser =
            getParticipantById(currentRoom, joinChannelSuccess.uid.toString())?.apply {
                this.participantType = currentRoom.currentParticipantType
                this.isHandRaised = currentRoom.isCurrentUserHandRaised
            } ?: return
        updateParticipantType(currentMeetingUser, true)
        currentMeetingUser.rendererView?.apply {
            mediaController.setupLocalVideo(
                this, currentMeetingUser.uid
            )
        }
        val jmMeeting = getJMMeeting(currentRoom)
        jmClientEvent.invokeEvent(
            OnUserJoinMeeting(jmMeeting, currentMeetingUser, currentRoom)
        )
    }

    private suspend fun handleActiveSpeaker(activeSpeakerUid: String) {
        // The lookup can be null; the active-speaker event is still sent, carrying that null user.
        val currentMeetingUser = getParticipantById(currentRoom, activeSpeakerUid)
        jmClientEvent.invokeEvent(
            OnActiveSpeaker(
                getJMMeeting(currentRoom), currentMeetingUser
            )
        )
    }

    private suspend fun handleAudioState(rtcParticipant: RtcParticipant) {
        mediaController.updateRtcParticipant(rtcParticipant)
        Logger.info(TAG, "handleAudioState rtcParticipant : ${rtcParticipant} ")
        upsertParticipantFromRtcDB(currentRoom, rtcParticipant)
        val currentMeetingUser = getParticipantById(currentRoom, rtcParticipant.uid) ?: return
        Logger.info(TAG, "handleAudioState currentMeetingUser: $currentMeetingUser ")
        // The local mic is muted and reported as the local user's own change only when
        // isLorlaNiaUser is set; otherwise the change is sent as a remote-user event, even for the
        // local user.
        if (getLocalParticipant(currentRoom).uid == currentMeetingUser.uid && isLorlaNiaUser) {
            muteLocalAudio(rtcParticipant.isAudioMuted)
            jmClientEvent.invokeEvent(
                OnUserMicStatusChanged(
                    getJMMeeting(currentRoom), currentMeetingUser, rtcParticipant.isAudioMuted
                )
            )
        } else {
            jmClientEvent.invokeEvent(
                OnRemoteUserMicStatusChanged(
                    getJMMeeting(currentRoom),
                    currentMeetingUser,
                    rtcParticipant.isAudioMuted
                )
            )
        }
    }

    private suspend fun guestLogin(
        guestName: String? = null,
        jmJoinMeetingData: JMJoinMeetingData,
        dataResult: i_2? = null,
        callback: ((JMResult<JMMeeting?>) -> Unit)
    ) {
        // Both the token and the user id must be valid and non-empty to skip guest login; if
        // either is not, the network guest login runs.
        val isAuthTokenValidAndNotEmpty =
            (BaseUrl.jwtToken.isValidAndNotEmpty() && BaseUrl.localUserId.isValidAndNotEmpty())
        if (!isAuthTokenValidAndNotEmpty) {
            jmClientNetwork.doGuestLogin(
                guestName, currentRoom
            ).collect(guestLoginCollector(this, guestName, jmJoinMeetingData, callback, dataResult))
        } else {
            // Reuses the existing credentials, marks the user as not a guest and joins directly,
            // with no network login.
            jmClientNetwork.setAuthParams(BaseUrl.jwtToken, BaseUrl.localUserId)
            BaseUrl.guestUser = false
            isLoggedIn = true
            joinCall(dataResult = dataResult, callback = callback)
        }
    }

    internal suspend fun handleJMLeaveCall(jmLeaveCall: JMLeaveCall) {
            leaveMeeting()
    }

    internal suspend fun handleJMLocalUserJoin(jmonJoinSuccess: JMonJoinSuccess) {
        Logger.info(TAG, "handleJMLocalUserJoin : ${jmonJoinSuccess.uid}")
        // isLorlaNiaUser is set only here, copied from isCustomizedForLorlaNia; handleAudioState
        // reads it to treat mic changes as local.
        isLorlaNiaUser = isCustomizedForLorlaNia
        // The renderer view and video setup run on the main dispatcher and the state update runs
        // on IO; this call returns only after both finish.
        withContext(Dispatchers.Main) {
            val leftRendererView = mediaController.createRendererView()
            val rtcParticipant = RtcParticipant(jmonJoinSuccess.uid, leftRendererView)
            mediaController.setupLocalVideo(
                leftRendererView, jmonJoinSuccess.uid
            )
            withContext(Dispatchers.IO) {
                localUserJoinUpdate(
                    this@JMClient, jmonJoinSuccess, rtcParticipant
                )
            }
        }

    }

    internal suspend fun handleJMRemoteuserJoin(jmUserJoined: JMuserJoined) {
        Logger.info(TAG, "handleJMRemoteuserJoin : $jmUserJoined")
        val userId = jmUserJoined.user.userId
        withContext(Dispatchers.Main) {
            val leftRendererView = mediaController.createRendererView()
            mediaController.setupRemoteVideo(
                leftRendererView, userId, false
            )
            withContext(Dispatchers.IO) {
                remoteUserJoinUpdate(
                    userId, leftRendererView, jmUserJoined, this@JMClient
                )
            }
        }

    }

    internal suspend fun handleJMdeviceChanged(jmdeviceChanged: JMdeviceChanged) {
        Logger.info(TAG, "handleDeviceChanged : ${jmdeviceChanged.devices}")
        // A null device map throws here; only entries whose "active" flag is true are logged.
        jmdeviceChanged.devices!!.values.forEach {
            if (it.getBoolean("active")) {
                Logger.info(TAG, "Client got ${it.getString("type")}")
            }
        }

    }

    internal suspend fun handleJMtopSpeakers(jmtopSpeakers: JMtopSpeakers) {
        val activeParticipantList = arrayListOf<ActiveParticipant>()
        var maxVolume = 0
        var totalVolume = 0
        // A null list throws here. Example: reported volumes -30 and -10 give levels 50 and 70, so
        // totalVolume is 120.
        jmtopSpeakers.listActiveParticipant!!.forEach { activeParticipant ->
            // level derived from the reported volume, on a scale up to 80
            val volume = (80 - abs(activeParticipant.volume))
            // maxVolume starts at 0, so a level at or below 0 never replaces it.
            maxVolume = volume.takeIf { it > maxVolume } ?: maxVolume
            totalVolume += volume
            activeParticipantList.add(ActiveParticipant(activeParticipant.uid, volume))
        }
        // The first argument is true when the local mic is unmuted, and the count is the number of
        // reported speakers.
        jmClientEvent.invokeEvent(
            LoudestParticipantIsLocalSDK(
                !currentRoom.isCurrentUserAudioMuted,
                jmtopSpeakers.listActiveParticipant!!.size,
                activeParticipantList,
                totalVolume
            )
        )
    }

}
