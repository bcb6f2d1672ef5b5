package com.lorlania.core.main

import com.lorlania.core.log.Logger
import com.lorlania.core.main.event.JmClientEvent
import com.lorlania.core.main.event.LoudestParticipantIsLocalSDK
import com.lorlania.core.main.event.OnRemoteUserJoinMeeting
import com.lorlania.core.main.event.OnRemoteUserLeftMeeting
import com.lorlania.core.main.event.OnRemoteUserMicStatusChanged
import com.lorlania.core.main.event.OnRemoteUserVideoStatusChanged
import com.lorlania.core.main.event.OnUserLeaveMeeting
import com.lorlania.core.main.event.OnUserVideoStatusChanged
import com.lorlania.core.main.models.JMMeetingUser
import com.lorlania.core.mediaEngine.agora.agoraevent.RemoteAudioStateChanged
import com.lorlania.core.mediaEngine.agora.agoraevent.RemoteVideoStateChanged
import com.lorlania.core.mediaEngine.agora.agoraevent.UserJoined
import com.lorlania.core.mediaEngine.agora.agoraevent.UserOffline
import com.lorlania.core.mediaEngine.agora.model.ActiveParticipant
import com.lorlania.core.mediaEngine.agora.model.RtcParticipant
import com.lorlania.core.mediaEngine.jmmedia.JMuserLeft
import com.lorlania.core.mediaEngine.jmmedia.JMuserPublished
import com.lorlania.core.mediaEngine.jmmedia.JMuserUnPublished
import com.lorlania.core.mediaEngine.mediacontroller.MediaController
import com.lorlania.core.shareevent.SharedEventFlow
import com.lorlania.core.websocket.WebSocketManager
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch

class JMClient private constructor() {
       /**
        * SupervisorJob keeps one failed child from cancelling the others; a failure is only
        * printed by the handler.
        */
       private val coroutineScope: CoroutineScope =
        CoroutineScope(Dispatchers.IO + SupervisorJob() + CoroutineExceptionHandler { _, throwable ->
            throwable.printStackTrace()
        })

    var currentRoom: JMCurrentRoom = JMCurrentRoom()

    private val jmClientNetwork: JMClientNetwork = JMClientNetwork()

    private val jmClientEvent: SharedEventFlow<JmClientEvent> = SharedEventFlow()

    /**
     * true when the local user is a LorlaNia user;
     * video state changes of the local participant are then applied through muteLocalVideo
     */
    private var isLorlaNiaUser = false

    private val mediaController: MediaController = MediaController()

    private val webSocketManager: WebSocketManager = WebSocketManager()

    private suspend fun handleJMuserLeft(left: JMuserLeft) {
    Logger.info("JMClient","handleJMuserLeft : ${left.id}")
        // The media participant and the screen share are cleared even when the user is not in the
        // room; the event below is sent only for a user found in the room.
        left.id?.let {
            mediaController.removeRtcParticipant(it)
            checkForScreenShareUser(it)
        }
        left.id?.let { id ->
            getParticipantById(currentRoom, id)?.let {
                // The user is read before it is removed, so the event carries the user as it was.
                removeParticipant(currentRoom, left.id)
                jmClientEvent.invokeEvent(
                        OnRemoteUserLeftMeeting(
                                getJMMeeting(currentRoom),
                                it,
                                false
                        )
                )
            }
        }
   }

   private suspend fun handleJMuserPublished(published: JMuserPublished) {
        // This call gets the raw id, which may be null, before the null check below.
        mediaController.onUserPublished(published.id, published.type)
        published.id?.let {
            // The return leaves the whole function when no rtc participant exists for the id.
            val rtcParticipant = mediaController.getRtcParticipant(it) ?: return
            when {
                // The type match is case-sensitive, so a type such as "Video" matches no branch
                // and is ignored.
                published.type.equals("video", false) -> {
                    Logger.info("JMClient","handleJMuserPublished Video : $rtcParticipant ")
                    rtcParticipant.isVideoMuted = false
                    handleVideoState(rtcParticipant)
                }
                published.type.equals("audio", false) -> {
                    Logger.info("JMClient","handleJMuserPublished Audio : $rtcParticipant ")
                    rtcParticipant.isAudioMuted = false
                    handleAudioState(rtcParticipant)
                }

                published.type.equals("share", false) -> {
                    Logger.info("JMClient","handleJMUserPublished Share : $rtcParticipant")
                    jmRemoteScreenShareJoin(rtcParticipant.uid)
                }
               }
        }
    }

    private suspend fun handleJMuserUnPublished(published: JMuserUnPublished) {
        published.id?.let {
            val rtcParticipant = mediaController.getRtcParticipant(it) ?: return
            when {
                published.type.equals("video", false) -> {
                    rtcParticipant.isVideoMuted = true
                    handleVideoState(rtcParticipant)
                }

                published.type.equals("audio", false) -> {
                    rtcParticipant.isAudioMuted = true
                    handleAudioState(rtcParticipant)
                }
                published.type.equals("share", false) -> {
                    // Ending a share changes no mute flag; only the screen-share check runs.
                    checkForScreenShareUser(it)
                }
            }
        }
    }

    /**
     * Polling and the socket are stopped before room and media state are cleared. The leave event
     * is launched separately, so this function returns without waiting for its subscribers.
     */
    private suspend fun handleLocalUserLeave() {
        stopPoolingConnection()
        webSocketManager.closeSocket()
        clearParticipant(currentRoom)
        mediaController.clearMediaEnginResource()
        resetChatHistory()
        coroutineScope.launch {
            jmClientEvent.invokeEvent(OnUserLeaveMeeting)
        }
    }


    /**
     * this will also get call when a remote user mute/unmute
     */
    private suspend fun handleRemoteUserAudioState(changed: RemoteAudioStateChanged) {
        val rtcParticipant =
                mediaController.getRtcParticipant(changed.uid.toString()) ?: return

        // 0: stopped, 2: decoding, 4: failed
        when (changed.state) {
            // States other than 0, 2 and 4 keep the previous mute flag, but the participant is
            // still stored and the event is still sent.
            0 -> {
                rtcParticipant.isAudioMuted = true
            }
            2 -> {
                rtcParticipant.isAudioMuted = false
            }
            4 -> {
                rtcParticipant.isAudioMuted = true
            }
        }

        // The media controller is updated before the room upsert, so the event below carries the
        // refreshed room entry.
        mediaController.updateRtcParticipant(rtcParticipant)
        upsertParticipantFromRtcDB(currentRoom, rtcParticipant)
        getParticipantById(currentRoom, changed.uid.toString())?.let {
            jmClientEvent.invokeEvent(
                    OnRemoteUserMicStatusChanged(
                            getJMMeeting(currentRoom),
                            it,
                            rtcParticipant.isAudioMuted
                    )
            )
        }
    }

    /**
     * this will get a call when a user joins meeting
     */
    private suspend fun handleRemoteUserJoin(joined: UserJoined) {
        val renderView = mediaController.createRendererView()
        val rtcParticipant = RtcParticipant(joined.uid.toString(), renderView)
        // add participant rtc; its mute state is updated later by the audio and video state handlers
        mediaController.updateRtcParticipant(rtcParticipant)
        upsertParticipantFromRtcDB(currentRoom, rtcParticipant)

        this.jmClientNetwork.getRoomConnectionStatus(currentRoom).collect {
            // The block runs once for each status the room connection emits, so the join event and
            // the socket setup can repeat on every emission.
            if (isLorlaNiaUser) {
                logD("DEBUGLOG local user uid${currentRoom.getRtcToken()}")
                // getRtcToken returns external uid
                if (currentRoom.getRtcToken().toLong() !=
                        mediaController.getLocalParticipantMediaEngineUID()
                ) {
                    logD("DEBUGLOG joined user uid ${joined.uid.toLong()}")
                    getParticipantById(currentRoom, joined.uid.toString())?.let { user ->
                        jmClientEvent.invokeEvent(
                                OnRemoteUserJoinMeeting(
                                        getJMMeeting(currentRoom),
                                        user
                                )
                        )
                    }
                    // With an empty socket url the join event is still sent and only the socket
                    // setup is skipped.
                    if (currentRoom.getWsUrl().isNotEmpty()) {
                        setupWSConnection(
                                sdkEventHandler = Companion,
                                roomEntryInfo = currentRoom,
                                networkInterface = jmClientNetwork,
                                isLocalUser = true
                        )
                    }
                }
            }
        }
    }

    private suspend fun handleRemoteUserLeave(offline: UserOffline) {
        // a user unknown to the room is reported with a placeholder carrying only its uid
        mediaController.removeRtcParticipant(offline.uid.toString())
        val currentMeetingUser = getParticipantById(
                currentRoom,
                offline.uid.toString()
        ) ?: JMMeetingUser(offline.uid.toString(),"","")

        // reason 2: the user became an audience member and stays in the room
        val isHandRaised = offline.reason == 2
        // The left event is sent in both cases; only the removal is skipped.
        if(!isHandRaised)removeParticipant(currentRoom, offline.uid.toString())

        jmClientEvent.invokeEvent(
                OnRemoteUserLeftMeeting(
                        getJMMeeting(currentRoom),
                        currentMeetingUser,
                        isHandRaised
                )
        )
    }

    /**
     * this will also get call when a remote user mute/unmute
     */
    private suspend fun handleRemoteVideoState(changed: RemoteVideoStateChanged) {
        val rtcParticipant =
                mediaController.getRtcParticipant(changed.uid.toString()) ?: return

        rtcParticipant.run {
            // Any other state and reason pair leaves the mute flag unchanged and emits no event,
            // unlike the audio handler, which emits for every state.
            when {
                changed.state == 2 &&
                        (changed.reason == 6 ||
                        changed.reason == 0)
                -> {
                    isVideoMuted = false
                    handleVideoState(this)
                }
                changed.state == 0 &&
                        changed.reason == 5
                -> {
                    isVideoMuted = true
                    handleVideoState(this)
                }
            }
        }
    }

    /**
     * get called when a user speaks
     * for local an remote user
     */
    private suspend fun handleTopSpeakers(
            isMultipleSpeaker: Boolean,
            silentUidCount: Int,
            activeSpeakerList: List<ActiveParticipant>,
            localVolume: Int
    ) {
        jmClientEvent.invokeEvent(LoudestParticipantIsLocalSDK(
                isMultipleSpeaker,
                silentUidCount,
                activeSpeakerList,
                localVolume
        ))
    }

    /**
     * get called when a user mute/unmute video
     * for local an remote user
     */
    private suspend fun handleVideoState(participant: RtcParticipant) {
        mediaController.updateRtcParticipant(participant)
        upsertParticipantFromRtcDB(currentRoom, participant)
        // The rtc store and the room are updated even when no room user matches, but no event is
        // sent then.
        val currentMeetingUser = getParticipantById(currentRoom, participant.uid) ?: return
        Logger.info("JMClient","handleVideoState currentMeetingUser: $currentMeetingUser ")
        // The local user gets the local mute and the local event only when isLorlaNiaUser is true;
        // otherwise it is reported as a remote video change.
        if (getLocalParticipant(currentRoom).uid == currentMeetingUser.uid && isLorlaNiaUser) {
            muteLocalVideo(participant.isVideoMuted)
            jmClientEvent.invokeEvent(
                    OnUserVideoStatusChanged(
                            getJMMeeting(currentRoom),
                            currentMeetingUser,
                            participant.isVideoMuted
                    )
            )
        } else {
            jmClientEvent.invokeEvent(
                    OnRemoteUserVideoStatusChanged(
                            getJMMeeting(currentRoom),
                            currentMeetingUser,
                            participant.isVideoMuted
                    )
            )
        }
    }

}
