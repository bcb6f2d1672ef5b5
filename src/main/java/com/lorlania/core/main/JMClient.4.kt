package com.lorlania.core.main

import android.content.Context
import com.lorlania.core.log.CoreSDKError
import com.lorlania.core.log.CoreSDKErrorType
import com.lorlania.core.log.Logger
import com.lorlania.core.main.event.JmClientEvent
import com.lorlania.core.main.event.OnHostHardAudioMuteStatusChange
import com.lorlania.core.main.event.OnHostSoftAudioMuteStatusChange
import com.lorlania.core.main.event.OnJmClientError
import com.lorlania.core.mediaEngine.agora.ScreenShareManager
import com.lorlania.core.mediaEngine.agora.screenshare.AgoraScreenShareManager
import com.lorlania.core.mediaEngine.conference.message.event.ForceAudioMuteStatusChanged
import com.lorlania.core.mediaEngine.conference.message.event.HostChangedParticipantMicStatus
import com.lorlania.core.mediaEngine.conference.message.event.ScreenShareEvent
import com.lorlania.core.mediaEngine.hostcontroller.ParticipantControlManager
import com.lorlania.core.mediaEngine.jmmedia.JMMediaScreenShareManager
import com.lorlania.core.mediaEngine.mediacontroller.MediaController
import com.lorlania.core.shareevent.SharedEventFlow
import com.lorlania.core.websocket.WebSocketManager
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class JMClient {

    private val context: Context

    private val webSocketManager: WebSocketManager

    private val jmClientNetwork: JMClientNetwork

    private val mediaController: MediaController

    private val participantController: ParticipantControlManager

    private var jmMediaSharedEventJob: Job? = null

    private var screenShareEventFlowJob: Job? = null

    /**
     * Sets up the renderer of a remote screen share and publishes it as a share event
     * @param uid - unique id of participant
     */
    private suspend fun jmRemoteScreenShareJoin(uid: String) {
        // The prefix keeps the share's id apart from the participant's own uid, e.g. uid "42"
        // gives "JMMEDIASHAREID42".
        val userShareId = "JMMEDIASHAREID$uid"
        // The renderer view is created and bound on the main thread, because Android views belong
        // to it; the event is then emitted on IO.
        withContext(Dispatchers.Main) {
            val videoView = mediaController.createRendererView()
            mediaController.setupShareVideo(videoView, uid)
            withContext(Dispatchers.IO) {
                jmClientEvent.invokeEvent(
                    ScreenShareEvent(
                        uid = userShareId,
                        surface = videoView,
                        localShare = false,
                        isShare = true
                    )
                )
            }
        }
    }

    /**
     * jmClientEvent - SharedEventFlow<JmClientEvent> use to emit JmClientEvent
     * collect the event by obtaining the coroutine instance
     */
    internal val jmClientEvent: SharedEventFlow<JmClientEvent>

    /**
     * channelScreenSharedFlowEvent - SharedEventFlow<ScreenShareEvent> use to emit ScreenShareEvent event
     * collect the event by obtaining the coroutine instance
     */
    private var channelScreenSharedFlowEvent: SharedEventFlow<ScreenShareEvent>

    /**
     * Controls the screen share of the selected media engine
     */
    internal lateinit var screenShareManager: ScreenShareManager

    /**
     * Scope used to launch the coroutines of the client
     * */
    private val coroutineScope: CoroutineScope

    /**
     * Media engine of the current room, obtained from its media engine string
     * Default media engine is Agora
     */
    private lateinit var sdkMediaEngine: MediaEngine

    /**
     * Holds the information of the current room
     */
    internal var currentRoom: JMCurrentRoom

    /**
     * When set, the RTM engine is not configured for an Agora room
     */
    internal var isCustomizedForLorlaNia = false

    private fun hostForceMuteAll(forceAudioMuteStatusChanged: ForceAudioMuteStatusChanged) {
        // The room flag is set at once, even if the participant is not found and no event is
        // emitted.
        currentRoom.isHardMuteEnabled = forceAudioMuteStatusChanged.muted
        coroutineScope.launch {
            val participantById =
                currentRoom.getParticipantById(forceAudioMuteStatusChanged.participant.id)
                    ?: return@launch
            // Emitted from a launched coroutine, so the mute status update below may run before
            // listeners get this event.
            jmClientEvent.invokeEvent(
                OnHostHardAudioMuteStatusChange(
                    currentRoom.getJMMeeting(),
                    participantById,
                    forceAudioMuteStatusChanged.muted
                )
            )
        }
        // Only a mute triggers the status update; an unmute just clears the flag and notifies.
        if (forceAudioMuteStatusChanged.muted) {
            updateSoftMuteHardMuteStatus()
        }
    }

    private fun hostSoftMuteAll(hostChangedParticipantMicStatus: HostChangedParticipantMicStatus) {
        currentRoom.isSoftMuteEnabled = hostChangedParticipantMicStatus.muted
        coroutineScope.launch {
            val participantById =
                currentRoom.getParticipantById(hostChangedParticipantMicStatus.participant.id)
                    ?: return@launch
            jmClientEvent.invokeEvent(
                OnHostSoftAudioMuteStatusChange(
                    currentRoom.getJMMeeting(),
                    participantById,
                    hostChangedParticipantMicStatus.muted
                )
            )
        }
        if (hostChangedParticipantMicStatus.muted) {
            updateSoftMuteHardMuteStatus()
        }
    }

    /**
     * This function initialize the media engine object using [MediaEngine] class
     *
     * The engine is taken from the media engine of the current room, [MediaEngine.AGORA] by default.
     * It also creates the screen share manager of that engine and restarts the jobs
     * observing the media and screen share events.
     */
    internal fun initialiseMediaEngine() {

        // Cancelling the previous collector keeps a repeated initialisation from collecting the
        // same flow twice and emitting duplicate events.
        jmMediaSharedEventJob?.cancel()
        jmMediaSharedEventJob = coroutineScope.launch {
            observeJMMediaSharedEventFlow()
        }

        Logger.debug("JMClient", currentRoom.mediaEngine)
        // An unknown or missing engine string falls back to AGORA here.
        sdkMediaEngine = MediaEngine.fromString(currentRoom.mediaEngine) ?: MediaEngine.AGORA

        // This matches the raw string, not sdkMediaEngine, so an unknown engine string creates no
        // screen share manager and leaves screenShareManager as it was.
        when (currentRoom.mediaEngine) {
            MediaEngine.AGORA.value -> {
                // RTM is set up only for Agora rooms not customised for LorlaNia.
                if (!isCustomizedForLorlaNia) {
                    configRtmEngine()
                }
                screenShareManager = AgoraScreenShareManager(context, channelScreenSharedFlowEvent)
            }

            MediaEngine.JMMEDIA.value -> {
                screenShareManager =
                    JMMediaScreenShareManager(context, channelScreenSharedFlowEvent)
            }

            else -> {}
        }
        // The SDK manager must be set up before the participant controller is given this engine.
        mediaController.setUpSDKManager(
            sdkMediaEngine,
            context,
            currentRoom.webRtcAppId
        )
        participantController.setEngine(sdkMediaEngine, mediaController)

        // The screen share collector is restarted last, after the new screen share manager has
        // been assigned.
        screenShareEventFlowJob?.cancel()
        screenShareEventFlowJob = coroutineScope.launch {
            observeScreenSharedFlowEvent()
        }
    }

    private suspend fun invokeCoreSDKError(errorType: CoreSDKErrorType, message: String) {
        jmClientEvent.invokeEvent(OnJmClientError(CoreSDKError(errorType, message)))
    }

    /**
     * This function is used to join LorlaNia Call
     * @param callId - id of the call, null by default
     *
     * It initialises the socket and collects the responses of joining the current room.
     */
    internal suspend fun joinCall(
        callId: String? = null,
        callDetails: Pair<*, *>,
        onResponse: (JMNetworkResponse) -> Unit,
    ) {
        // The socket is initialised before the join request starts.
        webSocketManager.initializeSocket()
        jmClientNetwork.joinCall(
            callId,
            currentRoom
        ).collect {
            // Only Success goes on to the offer call. Errors and logs are just written to the log,
            // and the other responses are ignored, so onResponse is not reached through them.
            when (it) {
                is JMNetworkResponse.OnError -> {
                    Logger.error(tag = it.apiName, msg = it.message)
                }

                is JMNetworkResponse.OnLog -> {
                    Logger.debug(tag = it.apiName, msg = it.message)
                }

                JMNetworkResponse.ConnectSocket -> {}
                JMNetworkResponse.SocketTimeOut -> {}
                is JMNetworkResponse.Success -> {
                    observeOfferCallNetworkResponse(callDetails, onResponse)
                }

                is JMNetworkResponse.UserNotAuthorized -> {}
                is JMNetworkResponse.ValidationError -> {}
            }
        }
    }

    /**
     * Contains logic to leave chat messages for the current room.
     *
     * If the chat thread ID is empty, logs an error message and returns.
     * Otherwise, launches a coroutine to call leaveChatThread function of the network client.
     *
     */
    private fun leaveChatThread() {
        // An empty thread id means there is no chat thread to leave, so no network call is made.
        if (currentRoom.chatThreadId.isEmpty()) {
            Logger.error("JMClient", "Chat threadId not found")
            return
        }

        coroutineScope.launch {
            jmClientNetwork.leaveChatThread(currentRoom)
        }
    }

    companion object
}
