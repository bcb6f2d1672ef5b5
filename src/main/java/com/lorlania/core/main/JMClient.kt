/*
 * Runs one meeting client from room lookup to leaving. It reads the room details and logs in, as a
 * guest when BaseUrl holds no valid JWT and user id. It then joins the call and the media engine,
 * and keeps currentRoom and the chat state in step with events from the media engines, the RTM
 * channel, the websocket and participant updates. init starts the collectors for most of those
 * sources on coroutineScope, and initialiseMediaEngine picks the engine and the screen share
 * manager from currentRoom.mediaEngine; each collector Job is cancelled before it is relaunched.
 * User actions mostly go through JMClientNetwork flows, which asResult reads as Result values, and
 * every outcome reaches callers as a JmClientEvent on jmClientEvent.
 */
package com.lorlania.core.main

import android.content.Context
import androidx.compose.runtime.mutableStateOf
import com.lorlania.core.CoreApplication
import com.lorlania.core.audio.AudioManagerWrapper
import com.lorlania.core.log.Logger
import com.lorlania.core.main.chat.paging.DefaultPaginator
import com.lorlania.core.main.event.JmClientEvent
import com.lorlania.core.main.event.OnParticipantMovedToAudience
import com.lorlania.core.main.event.OnRemoteUserLeftMeeting
import com.lorlania.core.main.event.ParticipantUpdateEvent
import com.lorlania.core.main.models.ChatScreenState
import com.lorlania.core.main.models.JMJoinMeetingData
import com.lorlania.core.main.models.JMUserRole
import com.lorlania.core.main.models.Speaker
import com.lorlania.core.mediaEngine.agora.ScreenShareManager
import com.lorlania.core.mediaEngine.conference.message.event.ScreenShareEvent
import com.lorlania.core.mediaEngine.hostcontroller.ParticipantControlManager
import com.lorlania.core.mediaEngine.mediacontroller.MediaController
import com.lorlania.core.network.api.participants.model.CreateRoomRequestWithPin
import com.lorlania.core.network.api.participants.model.RoomDetailsWithPinResponse
import com.lorlania.core.network.Resource
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.onEach
import com.lorlania.core.shareevent.SharedEventFlow
import com.lorlania.core.websocket.WebSocketManager
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.flow.filterIsInstance
import com.lorlania.core.mediaEngine.conference.message.event.ConferenceMessageShareEvent
import com.lorlania.core.mediaEngine.jmmedia.JMMediaEvent
import com.lorlania.core.main.event.LoudestParticipantIsLocalSDK
import com.lorlania.core.main.event.OnActiveSpeaker
import com.lorlania.core.main.event.OnRemoteUserMicStatusChanged
import com.lorlania.core.main.event.OnUserJoinMeeting
import com.lorlania.core.main.event.OnUserMicStatusChanged
import com.lorlania.core.mediaEngine.agora.agoraevent.JoinChannelSuccess
import com.lorlania.core.mediaEngine.agora.model.ActiveParticipant
import com.lorlania.core.mediaEngine.agora.model.RtcParticipant
import com.lorlania.core.mediaEngine.jmmedia.JMLeaveCall
import com.lorlania.core.mediaEngine.jmmedia.JMdeviceChanged
import com.lorlania.core.mediaEngine.jmmedia.JMonJoinSuccess
import com.lorlania.core.mediaEngine.jmmedia.JMtopSpeakers
import com.lorlania.core.mediaEngine.jmmedia.JMuserJoined
import com.lorlania.core.utils.BaseUrl
import com.lorlania.core.utils.isValidAndNotEmpty
import kotlinx.coroutines.withContext
import kotlin.math.abs
import com.lorlania.core.main.event.OnRemoteUserJoinMeeting
import com.lorlania.core.main.event.OnRemoteUserVideoStatusChanged
import com.lorlania.core.main.event.OnUserLeaveMeeting
import com.lorlania.core.main.event.OnUserVideoStatusChanged
import com.lorlania.core.main.models.JMMeetingUser
import com.lorlania.core.mediaEngine.agora.agoraevent.RemoteAudioStateChanged
import com.lorlania.core.mediaEngine.agora.agoraevent.RemoteVideoStateChanged
import com.lorlania.core.mediaEngine.agora.agoraevent.UserJoined
import com.lorlania.core.mediaEngine.agora.agoraevent.UserOffline
import com.lorlania.core.mediaEngine.jmmedia.JMuserLeft
import com.lorlania.core.mediaEngine.jmmedia.JMuserPublished
import com.lorlania.core.mediaEngine.jmmedia.JMuserUnPublished
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch
import com.lorlania.core.log.CoreSDKError
import com.lorlania.core.log.CoreSDKErrorType
import com.lorlania.core.main.event.OnHostHardAudioMuteStatusChange
import com.lorlania.core.main.event.OnHostSoftAudioMuteStatusChange
import com.lorlania.core.main.event.OnJmClientError
import com.lorlania.core.mediaEngine.agora.screenshare.AgoraScreenShareManager
import com.lorlania.core.mediaEngine.conference.message.event.ForceAudioMuteStatusChanged
import com.lorlania.core.mediaEngine.conference.message.event.HostChangedParticipantMicStatus
import com.lorlania.core.mediaEngine.jmmedia.JMMediaScreenShareManager
import com.lorlania.core.main.event.OnConnectionLost
import com.lorlania.core.main.event.OnConnectionStateChanged
import com.lorlania.core.main.event.OnNetworkQualityChanges
import com.lorlania.core.main.event.OnRejoinChannelSuccess
import com.lorlania.core.main.event.OnRtcStatsReceived
import com.lorlania.core.main.event.OnScreenShareStarted
import com.lorlania.core.main.event.OnScreenShareStop
import com.lorlania.core.main.event.OnUserSpeakingWhileMute
import androidx.compose.runtime.MutableState
import com.lorlania.core.event.LiveStreamingEvents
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
import com.lorlania.core.main.models.ScreenSharePermissionEvent
import com.lorlania.core.main.models.ScreenShareStartErrorEvent
import com.lorlania.core.main.models.ScreenShareStartEvent
import com.lorlania.core.main.models.WhiteBoardSharingParticipant
import com.lorlania.core.mediaEngine.conference.message.event.HostMutedParticipantCamera
import com.lorlania.core.mediaEngine.conference.message.event.HostMutedParticipantMic
import com.lorlania.core.mediaEngine.conference.message.event.JoinChannel
import com.lorlania.core.mediaEngine.conference.message.event.OnError
import com.lorlania.core.mediaEngine.conference.message.event.PermissionDenied
import com.lorlania.core.mediaEngine.conference.message.event.ScreenShareStated
import com.lorlania.core.mediaEngine.conference.message.event.ScreenShareStopped
import com.lorlania.core.websocket.model.SocketLiveStreamingEvents
import com.lorlania.core.websocket.model.SocketMessageEvent
import com.lorlania.core.websocket.model.SocketReceivedChatMessage
import com.lorlania.core.websocket.model.StartRecording
import com.lorlania.core.websocket.model.StopRecording
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.collectLatest
import com.lorlania.core.main.event.OnRecordingStatusChanged
import com.lorlania.core.main.event.OnUserHandRaiseStatusChanged
import com.lorlania.core.mediaEngine.conference.message.event.RecordingStatusChanged
import com.lorlania.core.network.api.chat.model.ChatMessage
import com.lorlania.core.network.api.chat.model.ChatThreadMessagesResponse
import com.lorlania.core.utils.launchPeriodicAsync
import com.lorlania.core.main.event.OnCoHostStatusUpdate
import com.lorlania.core.main.event.OnParticipantRefresh
import com.lorlania.core.main.event.OnWhiteBoardStateUpdated
import com.lorlania.core.mediaEngine.agora.model.VirtualBackgroundType
import com.lorlania.core.mediaEngine.conference.message.event.CoHostStateUpdated
import com.lorlania.core.mediaEngine.conference.message.event.HostChangedParticipantAudienceStatus
import com.lorlania.core.mediaEngine.conference.message.event.WhiteBoardStateUpdated
import com.lorlania.core.main.models.JMMeeting
import com.lorlania.core.main.models.JMShareMeeting
import com.lorlania.core.mediaEngine.agora.model.RenderView
import com.lorlania.core.network.api.livestreaming.model.CreateLiveStreamRequest
import com.lorlania.core.network.api.livestreaming.model.EnableLiveStreamRequest
import com.lorlania.core.network.api.livestreaming.model.StreamResponse
import com.lorlania.core.utils.preferences.PreferenceHelper
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import java.util.ArrayList
import com.lorlania.core.audio.AudioDeviceType
import com.lorlania.core.audio.ExternalDeviceState
import com.lorlania.core.event.CustomSharedFlow
import com.lorlania.core.event.HeadsetStateChangedEvent
import com.lorlania.core.main.event.OnHeadSetConnected
import com.lorlania.core.main.event.RtmSetUP
import com.lorlania.core.main.models.Audience
import com.lorlania.core.main.models.JMJoinMeetingConfig
import com.lorlania.core.mediaEngine.agora.model.JoinRoomRtcRequest
import com.lorlania.core.network.api.chat.model.PrivateChatThreadRequest
import kotlinx.coroutines.flow.collect
import com.lorlania.core.main.event.OnLocalUserHandRaisedStatusChanged
import com.lorlania.core.main.event.OnLocalUserMicStatusChanged
import com.lorlania.core.main.event.OnLocalUserVideoStatusChanged
import com.lorlania.core.main.event.OnParticipantRoleUpdated
import com.lorlania.core.main.event.OnRemoteUserHandRaisedStatusChanged
import com.lorlania.core.main.event.ShowToastMessage
import android.view.View
import com.galsavik.jmmediasdk.DEVICETYPE
import com.lorlania.core.main.event.OnToggleAudioOnlyMode
import com.lorlania.core.mediaEngine.conference.model.ConferenceMessage
import com.lorlania.core.network.api.chat.model.Attachments
import com.lorlania.core.network.api.chat.model.MessageComponent
import com.lorlania.core.network.api.chat.model.SendChatMessage
import org.json.JSONObject
import com.galsavik.jmmediasdk.JMMediaDevice
import com.lorlania.core.constant.Constant
import com.lorlania.core.main.event.OnScreenShareOptionsVisible
import com.lorlania.core.network.api.screenshare.model.ScreenShareRequest
import java.util.Locale

/**
 * public class used to provide all functionalities of the meeting.
 *
 * Owns the meeting state for one client and turns user actions into server or RTM calls, reporting
 * results through a single event stream.
 */
@Suppress("TooManyFunctions", "MaxLineLength", "ktlint")
class JMClient(
    private val participantUpdateEventFlow: SharedEventFlow<ParticipantUpdateEvent>,
    internal val participantController: ParticipantControlManager,
    val mediaController: MediaController,
    val jmClientEvent: SharedEventFlow<JmClientEvent>,
    val jmClientNetwork: JMClientNetwork,
    private val webSocketManager: WebSocketManager,
    private val context: Context,
    internal val audioWrapperManager: AudioManagerWrapper
) {

    /**
     * TAG labels log lines. The Companion object itself is also handed to setupWSConnection as its
     * sdkEventHandler, and that method only writes it to the log.
     */
    companion object {
        const val TAG = "JMClient"
    }

    /**
     * Set only by initialiseMediaEngine, from currentRoom.mediaEngine with AGORA as the fallback.
     * It is then passed to the media and participant controllers in that same call, so it must not
     * be read before the engine is initialised.
     */
    private lateinit var sdkMediaEngine: MediaEngine
    /**
     * Read by sendMessages together with isCustomizedForLorlaNia. For JMMEDIA rooms, the
     * customised joinMeeting sets it to true, and leaveMeeting sets it back to false on the
     * customised path.
     */
    internal var isRtmSetUp = false
    /**
     * Copy of isCustomizedForLorlaNia, taken on RTCEngineSetUp and on a JMMedia local join. While
     * it is true, muteLocalAudio and muteLocalVideo act on the engine directly with no server
     * call, and the audio and video state handlers report the local user's changes as local
     * events.
     */
    private var isLorlaNiaUser = false
    /**
     * Periodic job created by startPoolingConnection, which cancels any earlier one first.
     * stopPoolingConnection cancels it when the local user leaves.
     */
    private var statusSendingJob: Job? = null
    /**
     * The lambda given to JMCurrentRoom calls screenShareManager, which is lateinit. If the lambda
     * runs before initialiseMediaEngine has assigned a manager, reading the property throws
     * UninitializedPropertyAccessException.
     */
    var currentRoom = JMCurrentRoom {
        screenShareManager.requestStopShare()
    }
    /**
     * Assigned by initialiseMediaEngine to the AGORA or JMMEDIA manager. For any other mediaEngine
     * string that call assigns nothing, yet observeScreenSharedFlowEvent, launched right after,
     * reads this property.
     */
    lateinit var screenShareManager: ScreenShareManager

    /**
     * The collector jobs below are each cancelled and relaunched by init or initialiseMediaEngine.
     * Calling either method again therefore replaces its collectors instead of running a second
     * copy of each.
     */
    private var participantUpdateJob: Job? = null
    private var chatMessageJob: Job? = null
    private var agoraSharedEventJob: Job? = null
    private var jmMediaSharedEventJob: Job? = null
    private var jMMediaMessageSharedEventFlowJob: Job? = null
    private var screenShareManagerJob: Job? = null
    private var screenShareEventFlowJob: Job? = null
    private var messageSharedFlowJob: Job? = null
    private var headsetStateChangedEventJob: Job? = null

    /**
     * Gives the guest user id for the room lookup and the chat thread user ids; joinMeeting stores
     * the meeting id in it.
     */
    val preferenceHelper = CoreApplication.preferencesModule.preferenceHelper

    /**
     * A single flow handed to whichever screen share manager initialiseMediaEngine builds, so a
     * new manager reports on the same channel as the one it replaces.
     */
    private var channelScreenSharedFlowEvent = SharedEventFlow<ScreenShareEvent>()
    /**
     * Receives the whiteboard start and stop failures through postErrorToSDKCallback, apart from
     * the errors sent on jmClientEvent.
     */
    private val jmClientSDKManager = JMClientSDKManager(jmClientEvent)
    var isLoggedIn: Boolean = false
    /**
     * Overwritten by joinMeeting from the join config; joinMeeting then derives
     * currentParticipantType from it.
     */
    var userRole: JMUserRole = Speaker
    /**
     * mainMessageList holds every fetched or received message, from the group thread and from
     * private threads. displayChatList holds the messages of the thread on screen. Both lists are
     * changed in place rather than replaced, so anyone holding state.value sees the change at
     * once.
     */
    private val _state = MutableStateFlow(ChatScreenState())
    val state: StateFlow<ChatScreenState> = _state.asStateFlow()
    /**
     * The parent is a plain Job, not a SupervisorJob. A child coroutine that fails with an
     * exception therefore cancels this Job and every other coroutine launched on this scope.
     */
    val coroutineScope = CoroutineScope(Dispatchers.Main + Job())

    /**If currently inside any private chat Window */
    val currentlyInsideAnyPrivateChatWindow = mutableStateOf(false)

    /**Whether the current message came from a private chat */
    val isMessageFromPrivateChat = mutableStateOf(false)

    /**Current message user sender Id */
    val currentMessageSenderId = mutableStateOf("")

    /**To hold list of unread message  dot */
    var unreadChatMessageDotMap = mutableMapOf<String, Boolean>()

    private var isAnyNewChatMessageRecevived = mutableStateOf(false)

    /**
     * Set from the jwt_token key in setParameters and passed to setAuthParams in the customised
     * joinMeeting; it stays empty until then.
     */
    private var token = ""
    /**
     * Set from the user_id key in setParameters and sent with token in the customised joinMeeting.
     */
    private var localUserId = ""
    /**
     * setParameters sets it to true when the setupMediaEngine key is present, and leaveMeeting
     * clears it. It selects the customised branches in joinMeeting, leaveMeeting,
     * initialiseMediaEngine, sendMessages and sendJMOnRemoteUserJoin.
     */
    var isCustomizedForLorlaNia = false

    /**
     * Loads chat history by offset. loadNextItems runs onRequest; onSuccess then appends the page
     * to both lists and sets endReached from isMoreAvailable. Offsets are computed from the lists
     * already held, so once resetChatHistory empties them, paging restarts at offset 0.
     */
    private val paginator = DefaultPaginator(
        initialKey = _state.value.offset,
        onLoadUpdated = {
            _state.value = state.value.copy(isLoading = it)
        },
        onRequest = {
            if (currentRoom.privateChatThreadId != "") {
                /**Reaching out to get private chat paginated messages */
                Logger.debug(TAG, "privateChatThreadId: " + currentRoom.privateChatThreadId)

                // Private chat pages are offset by the count of that thread's held messages,
                // group pages by displayChatList size.
                jmClientNetwork.getPrivateChatThreadMessages(
                    state.value.mainMessageList.count { it.conversationId == currentRoom.privateChatThreadId },
                    currentRoom.privateChatThreadId
                )
            } else {
                /**Reaching out to get GROUP chat paginated messages*/
                Logger.debug(TAG, "GroupChatThreadId: " + currentRoom.chatThreadId)

                // Example: with 25 messages on screen, the next group request asks for offset 25.
                jmClientNetwork.getChatThreadMessages(
                    state.value.displayChatList.size
                )
            }
        },
        getNextKey = {
            /**Next offset is the number of displayed chat messages*/
            state.value.displayChatList.size
        },
        onError = {
            _state.value = state.value.copy(error = it?.localizedMessage)
        },
        onSuccess = { items, newKey ->
            items.chatMessages?.let {
                /**Appending the fetched messages to the state */
                _state.update { currentState ->
                    currentState.mainMessageList.addAll(it)
                    // The same page is added to both lists with no check for messages already
                    // held, so a page fetched twice at the same offset appears twice.
                    currentState.displayChatList.addAll(it)

                    // The page data goes into the lists in place, so copy only has to change
                    // endReached; the lists inside the copy are the same objects.
                    currentState.copy(
                        endReached = !items.isMoreAvailable
                    )
                }
            }
        }
    )

    /**
     * Tells listeners that the local user has moved to the audience.
     * updateParticipantAudienceStatus calls it when the host turns broadcasting off.
     */
    private suspend fun OnParticipantLeftSpeakerMode() {
        jmClientEvent.invokeEvent(OnParticipantMovedToAudience(getJMMeeting(currentRoom)))
    }

    /**
     * A remote screen share is held as a participant whose id is the owner's uid with the
     * JMMEDIASHAREID prefix, as jmRemoteScreenShareJoin builds it. Example: uid 42 gives
     * JMMEDIASHAREID42. The RTC entry is removed in every case, but the room entry is removed and
     * a leave event sent only when the room knew that id.
     */
    private suspend fun checkForScreenShareUser(uid: String) {
        val screenShareUserId = "JMMEDIASHAREID$uid"
        mediaController.removeRtcParticipant(screenShareUserId)
        val user = currentRoom.getParticipantById(
            screenShareUserId
        ) ?: return
        currentRoom.removeParticipant(screenShareUserId)
        jmClientEvent.invokeEvent(OnRemoteUserLeftMeeting(getJMMeeting(currentRoom), user, false))
    }

    /**
     * Configures RTM with the room's app id, RTM token, RTC user id and room id, so these fields
     * must already be filled by the room details or by setParameters. initialiseMediaEngine calls
     * it for AGORA rooms that are not customised; the customised joinMeeting calls it unless the
     * engine is JMMEDIA.
     */
    private fun configRtmEngine() {
        participantController.configureRtmKit(
            appId = currentRoom.webRtcAppId,
            token = currentRoom.userWebRtmToken,
            userId = currentRoom.userWebRtcId,
            channelId = currentRoom.roomID
        )
    }

    /**
     * Reads the room's details and hands them, as a Result, to JMClientRoomDetailsResultCollector,
     * which joins the call, or logs in as a guest first. The details found fill currentRoom.
     */
    suspend fun getRoomDetailsResult(
        jmJoinMeetingData: JMJoinMeetingData,
        hostToken: String? = null,
        roomDetailsWithPinResponse: (RoomDetailsWithPinResponse?) -> Unit
    ) {
        // onEach runs before the collector for each emission. currentRoom therefore already holds
        // the details when JMClientRoomDetailsResultCollector decides whether to join or log in
        // first. A failure, or a value of any other type, leaves currentRoom unchanged.
        jmClientNetwork.getRoomDetails(
            CreateRoomRequestWithPin(
                extension = jmJoinMeetingData.meetingId,
                pin = jmJoinMeetingData.meetingPin,
                memberName = jmJoinMeetingData.displayName,
                userId = preferenceHelper.getGuestUserId()
            ),
            jmJoinMeetingData.deviceId,
            currentRoom
        ).asResult()
            .onEach { result ->
                (result.getOrNull() as? RoomDetailsWithPinResponse)?.let { updateCurrentRoom(currentRoom, it) }
            }
            .collect(
                JMClientRoomDetailsResultCollector(
                    this, hostToken, roomDetailsWithPinResponse, jmJoinMeetingData
                )
            )
    }

    /**
     * Handles the AGORA local join. It builds the local RTC participant with the mute and hand
     * states chosen before the join and stores it in the media controller and the room. It then
     * applies the room's participant type, posts the connection status, binds the local video and
     * emits OnUserJoinMeeting. If the room has no participant for the uid after the upsert, it
     * stops without sending an event.
     */
    private suspend fun handelLocalUserJoin(joinChannelSuccess: JoinChannelSuccess) {
        val leftRendererView = mediaController.createRendererView()
        mediaController.updateLocalParticipantUid(joinChannelSuccess.uid.toString())
        val rtcParticipant = RtcParticipant(joinChannelSuccess.uid.toString(), leftRendererView)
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
        // Posts the connection status with the type just set. If the post fails, the type held at
        // the start of that call is written back and OnParticipantRefresh is sent.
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

    /**
     * A uid the room does not know gives a null user, and OnActiveSpeaker is sent anyway with that
     * null user.
     */
    private suspend fun handleActiveSpeaker(activeSpeakerUid: String) {
        val currentMeetingUser = getParticipantById(currentRoom, activeSpeakerUid)
        jmClientEvent.invokeEvent(
            OnActiveSpeaker(
                getJMMeeting(currentRoom), currentMeetingUser
            )
        )
    }

    /**
     * Shared by the JMMedia publish and unpublish handlers. It stores the changed RTC participant,
     * merges it into the room, and then chooses the local or remote event. A uid the room does not
     * know ends the call after the upsert, with no event.
     */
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
            // isLorlaNiaUser is true on this branch, so muteLocalAudio only sets the engine's mic
            // and returns, without a server call or a status event of its own.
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

    /**
     * When BaseUrl's JWT and user id both pass isValidAndNotEmpty, they are reused: the user is
     * marked logged in and not a guest before joinCall. Otherwise the guest login flow runs, and
     * its collector receives the room details and the callback so it can continue the join.
     */
    internal suspend fun guestLogin(
        guestName: String? = null,
        jmJoinMeetingData: JMJoinMeetingData,
        roomDetailsResult: Result<*>? = null,
        roomDetailsWithPinResponse: (RoomDetailsWithPinResponse?) -> Unit
    ) {
        val isAuthTokenValidAndNotEmpty =
            (BaseUrl.jwtToken.isValidAndNotEmpty() && BaseUrl.localUserId.isValidAndNotEmpty())
        if (!isAuthTokenValidAndNotEmpty) {
            jmClientNetwork.doGuestLogin(
                guestName, currentRoom
            ).asResult().collect(
                JMClientGuestLoginCollector(
                    this, guestName, jmJoinMeetingData, roomDetailsWithPinResponse, roomDetailsResult
                )
            )
        } else {
            jmClientNetwork.setAuthParams(BaseUrl.jwtToken, BaseUrl.localUserId)
            BaseUrl.isGuestUser = false
            isLoggedIn = true
            joinCall(roomDetailsResult = roomDetailsResult, roomDetailsWithPinResponse = roomDetailsWithPinResponse)
        }
    }

    /**
     * A JMMedia leave-call event runs the full leaveMeeting with endRoom false; none of the
     * event's fields are read.
     */
    internal suspend fun handleJMLeaveCall(jmLeaveCall: JMLeaveCall) {
            leaveMeeting()
    }

    /**
     * Handles the JMMedia local join. The renderer is created and bound on Main, then
     * localUserJoinUpdate runs on IO nested inside that block. The method therefore returns only
     * after the room update has finished.
     */
    internal suspend fun handleJMLocalUserJoin(jmonJoinSuccess: JMonJoinSuccess) {
        Logger.info(TAG, "handleJMLocalUserJoin : ${jmonJoinSuccess.uid}")
        // isLorlaNiaUser is set only here, copied from isCustomizedForLorlaNia; handleAudioState
        // reads it to treat mic changes as local.
        isLorlaNiaUser = isCustomizedForLorlaNia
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

    /**
     * Handles the JMMedia remote join. The renderer is bound on Main with false as the third
     * argument of setupRemoteVideo, which the public setupRemoteVideo calls isSelf. The room and
     * event update then runs on IO before the method returns.
     */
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

    /**
     * Only writes the type of each device whose active flag is true to the log; no state changes.
     * devices must not be null, because of the !! operator.
     */
    internal suspend fun handleJMdeviceChanged(jmdeviceChanged: JMdeviceChanged) {
        Logger.info(TAG, "handleDeviceChanged : ${jmdeviceChanged.devices}")
        jmdeviceChanged.devices!!.values.forEach {
            if (it.getBoolean("active")) {
                Logger.info(TAG, "Client got ${it.getString("type")}")
            }
        }

    }

    /**
     * Turns the engine's reported volumes into levels and sends them with
     * LoudestParticipantIsLocalSDK. The arguments are, in order: whether the local mic is on, the
     * number of listed speakers, the per-speaker levels and the sum of those levels.
     * listActiveParticipant must not be null.
     */
    internal suspend fun handleJMtopSpeakers(jmtopSpeakers: JMtopSpeakers) {
        val activeParticipantList = arrayListOf<ActiveParticipant>()
        var maxVolume = 0
        var totalVolume = 0
        jmtopSpeakers.listActiveParticipant!!.forEach { activeParticipant ->
            // level derived from the reported volume, on a scale up to 80
            val volume = (80 - abs(activeParticipant.volume))
            maxVolume = volume.takeIf { it > maxVolume } ?: maxVolume
            // Example: reported volumes of -20 and -50 give levels 60 and 30, so totalVolume is
            // 90. A volume of -90 would give a level of -10, because the absolute value is
            // subtracted from 80.
            totalVolume += volume
            activeParticipantList.add(ActiveParticipant(activeParticipant.uid, volume))
        }
        jmClientEvent.invokeEvent(
            LoudestParticipantIsLocalSDK(
                !currentRoom.isCurrentUserAudioMuted,
                jmtopSpeakers.listActiveParticipant!!.size,
                activeParticipantList,
                totalVolume
            )
        )
    }

    /**
     * Removes the user's RTC entry and any screen share participant of that user. The user is then
     * removed from the room, with a leave event, only if the room knew the id. A null id does
     * nothing.
     */
    internal suspend fun handleJMuserLeft(left: JMuserLeft) {
    Logger.info("JMClient","handleJMuserLeft : ${left.id}")
        left.id?.let {
            mediaController.removeRtcParticipant(it)
            checkForScreenShareUser(it)
        }
        left.id?.let { id ->
            getParticipantById(currentRoom, id)?.let {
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

   /**
    * Tells the media controller about the publish first. Then, for a known RTC participant, it
    * clears the mute flag of the published kind and runs the matching state handler; a share
    * publish builds the remote screen share view instead. The type strings are compared
    * case-sensitively, since ignoreCase is false. Other types, and ids without an RTC entry, stop
    * after the controller call.
    */
   internal suspend fun handleJMuserPublished(published: JMuserPublished) {
        mediaController.onUserPublished(published.id, published.type)
        published.id?.let {
            val rtcParticipant = mediaController.getRtcParticipant(it) ?: return
            when {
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

    /**
     * Mirrors handleJMuserPublished, except that the media controller is not told first. An
     * unpublished share removes the JMMEDIASHAREID participant through checkForScreenShareUser.
     */
    internal suspend fun handleJMuserUnPublished(published: JMuserUnPublished) {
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
                    checkForScreenShareUser(it)
                }
            }
        }
    }

    /**
     * Tears down in this order: status polling, the socket, the room's participants, the media
     * engine resources, then the chat state and paging. OnUserLeaveMeeting is emitted in a new
     * coroutine, so this method does not wait for listeners.
     */
    internal suspend fun handleLocalUserLeave() {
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

        // States other than 0, 2 and 4 leave the mute flag as it was. The participant is still
        // stored, and the event is still sent with the unchanged value.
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
        // Handles the AGORA remote join. The user is registered straight away. The join event is
        // sent only when isLorlaNiaUser is true and the joined uid differs from the local one, and
        // this check and the event are repeated for each emission of the connection status flow.
        // getRtcToken must hold a number, because toLong throws otherwise.
        val renderView = mediaController.createRendererView()
        val rtcParticipant = RtcParticipant(joined.uid.toString(), renderView)
        // add participant rtc; its mute state is updated later by the audio and video state handlers
        mediaController.updateRtcParticipant(rtcParticipant)
        upsertParticipantFromRtcDB(currentRoom, rtcParticipant)

        this.jmClientNetwork.getRoomConnectionStatus(currentRoom).collect {
            if (isLorlaNiaUser) {
                Logger.debug(TAG, "DEBUGLOG local user uid${currentRoom.getRtcToken()}")
                // getRtcToken returns external uid
                if (currentRoom.getRtcToken().toLong() !=
                        joined.uid.toLong()
                ) {
                    Logger.debug(TAG, "DEBUGLOG joined user uid ${joined.uid.toLong()}")
                    getParticipantById(currentRoom, joined.uid.toString())?.let { user ->
                        jmClientEvent.invokeEvent(
                                OnRemoteUserJoinMeeting(
                                        getJMMeeting(currentRoom),
                                        user
                                )
                        )
                    }
                    // The websocket is opened only when the room has a websocket URL. With
                    // isLocalUser true, setupWSConnection calls initializeSocket.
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

    /**
     * Removes the RTC entry in every case. The room participant is dropped unless reason is 2.
     * OnRemoteUserLeftMeeting is always sent, with that reason test as its last argument.
     */
    internal suspend fun handleRemoteUserLeave(offline: UserOffline) {
        // a user unknown to the room is reported with a placeholder carrying only its uid
        mediaController.removeRtcParticipant(offline.uid.toString())
        val currentMeetingUser = getParticipantById(
                currentRoom,
                offline.uid.toString()
        ) ?: JMMeetingUser(offline.uid.toString(),"","")

        // reason 2: the user became an audience member and stays in the room
        val isHandRaised = offline.reason == 2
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
        // Only two state and reason pairs act. State 2 with reason 6 or 0 clears the video mute;
        // state 0 with reason 5 sets it. Every other pair is ignored with no event, unlike the
        // audio handler, which always sends one.
        val rtcParticipant =
                mediaController.getRtcParticipant(changed.uid.toString()) ?: return

        rtcParticipant.run {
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
        // The parameter names differ from the event's fields: observeAgoraSharedEventFlow passes
        // isLocalParticipantIsSpeaking as isMultipleSpeaker and numberOfLoudestSpeakers as
        // silentUidCount.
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
        // A uid the room does not know ends the call here, after the upsert, with no event.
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

    /**
     * Sets up the renderer of a remote screen share and publishes it as a share event
     * @param uid - unique id of participant
     */
    private suspend fun jmRemoteScreenShareJoin(uid: String) {
        // The share participant's id takes the JMMEDIASHAREID prefix so that
        // checkForScreenShareUser can find and remove it later. The renderer itself is bound to
        // the owner's uid.
        val userShareId = "JMMEDIASHAREID$uid"
        withContext(Dispatchers.Main) {
            val videoView = mediaController.createRendererView()
            mediaController.setupShareVideo(videoView, uid)
            withContext(Dispatchers.IO) {
                remoteScreenShareJoin(userShareId, videoView)
            }
        }
    }

    /**
     * Stores the hard-mute flag at once. The event for the participant named in the message is
     * sent in a new coroutine and skipped if the room does not know them. Muting also mutes the
     * local mic, launched separately, so the order of the event and the mute is not fixed.
     */
    internal fun hostForceMuteAll(forceAudioMuteStatusChanged: ForceAudioMuteStatusChanged) {
        currentRoom.isHardMuteEnabled = forceAudioMuteStatusChanged.muted
        coroutineScope.launch {
            val participantById =
                currentRoom.getParticipantById(forceAudioMuteStatusChanged.participant.id)
                    ?: return@launch
            jmClientEvent.invokeEvent(
                OnHostHardAudioMuteStatusChange(
                    currentRoom.getJMMeeting(),
                    participantById,
                    forceAudioMuteStatusChanged.muted
                )
            )
        }
        if (forceAudioMuteStatusChanged.muted) {
            updateSoftMuteHardMuteStatus()
        }
    }

    /**
     * Same steps as hostForceMuteAll, for the soft-mute flag and OnHostSoftAudioMuteStatusChange.
     * Unmuting sends the event but does not change the local mic.
     */
    internal fun hostSoftMuteAll(hostChangedParticipantMicStatus: HostChangedParticipantMicStatus) {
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

        // The JMMedia event collector is restarted before the engine is chosen, whichever engine
        // the room uses.
        jmMediaSharedEventJob?.cancel()
        jmMediaSharedEventJob = coroutineScope.launch {
            observeJMMediaSharedEventFlow()
        }

        Logger.debug("JMClient", currentRoom.mediaEngine)
        // When fromString returns null for an unknown value, the engine falls back to AGORA. The
        // when below matches the raw string, though, so such a room gets no new screen share
        // manager in this call.
        sdkMediaEngine = MediaEngine.fromString(currentRoom.mediaEngine) ?: MediaEngine.AGORA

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
        // The room's webRtcAppId must already be set, from the room details or from the agoraAppId
        // key in setParameters.
        mediaController.setUpSDKManager(
            sdkMediaEngine,
            context,
            currentRoom.webRtcAppId
        )
        participantController.setEngine(sdkMediaEngine, mediaController)

        // Relaunched after the manager may have been replaced, so that it collects the state flow
        // of the current manager.
        screenShareEventFlowJob?.cancel()
        screenShareEventFlowJob = coroutineScope.launch {
            observeScreenSharedFlowEvent()
        }
    }

    internal suspend fun invokeCoreSDKError(errorType: CoreSDKErrorType, message: String?) {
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
        roomDetailsResult: Result<*>?,
        roomDetailsWithPinResponse: (RoomDetailsWithPinResponse?) -> Unit,
    ) {
        // The socket is initialised before the join request is sent.
        webSocketManager.initializeSocket()
        jmClientNetwork.joinCall(
            callId,
            currentRoom
        ).asNetworkResponse("joinCall").collect {
            // Only Success goes on to the offer call. Errors and logs are just written to the log,
            // and the other responses are ignored, so the callback is not reached through them.
            when (it) {
                is JMNetworkResponse.OnError -> {
                    Logger.error(it.apiName, it.message)
                }

                is JMNetworkResponse.OnLog -> {
                    Logger.debug(it.apiName, it.message)
                }

                JMNetworkResponse.ConnectSocket -> {}
                JMNetworkResponse.SocketTimeOut -> {}
                is JMNetworkResponse.Success -> {
                    // Each Success emission runs the whole join process with the room details read
                    // earlier.
                    observeOfferCallNetworkResponse(roomDetailsResult, roomDetailsWithPinResponse)
                }

                is JMNetworkResponse.UserNotAuthorized -> {}
                is JMNetworkResponse.ValidationError -> {}
            }
        }
    }

    /**
     * Reads JMClientNetwork's emissions as Results: a Resource.Error, or a cause the flow throws,
     * is a failure; a Result is passed on as it is; any other value is a success.
     */
    @Suppress("UNCHECKED_CAST")
    private fun Flow<Any?>.asResult(): Flow<Result<Any?>> = map {
        // Example: Resource.Error(e) becomes failure(e), an existing Result passes through as it
        // is, and any other value r becomes success(r). An exception thrown upstream becomes one
        // last failure emission, after which the flow completes.
        when (it) {
            is Resource.Error -> Result.failure(it.error)
            is Result<*> -> it as Result<Any?>
            else -> Result.success(it)
        }
    }.catch { emit(Result.failure(it)) }

    /** The same emissions as JMNetworkResponse: a failure is an OnError of apiName. */
    private fun Flow<Any?>.asNetworkResponse(apiName: String): Flow<JMNetworkResponse> =
        asResult().map { result ->
            result.fold(
                { JMNetworkResponse.Success(it) },
                { JMNetworkResponse.OnError(apiName, it.message.toString()) }
            )
        }

    /** The same emissions as the host-control outcome; a success carries the server's flag. */
    private fun Flow<Any?>.asHostControlResult(): Flow<JiometConstant<Boolean>?> =
        asResult().map { result ->
            result.fold(
                { JiometConstant.Success(it as? Boolean ?: true) },
                { JiometConstant.Error(it) }
            )
        }

    /**
     * The call is joined: the join process runs (connection status, chat, media engine), and
     * the caller then gets the room details that were read before the join.
     */
    @Suppress("UNCHECKED_CAST")
    private suspend fun observeOfferCallNetworkResponse(
        roomDetailsResult: Result<*>?,
        roomDetailsWithPinResponse: (RoomDetailsWithPinResponse?) -> Unit
    ) {
        // Only a result that holds a RoomDetailsWithPinResponse is passed on. A failure, a value
        // of another type or a missing result gives null.
        val details = roomDetailsResult?.takeIf { it.getOrNull() is RoomDetailsWithPinResponse }
        startMeetingJoinProcess(
            JoinCallResultHandler(
                roomDetailsWithPinResponse,
                details as Result<RoomDetailsWithPinResponse>?
            )
        )
    }

    /** One emission of the join's connection-status step, handed to MeetingJoinProcessCollector. */
    private suspend fun startMeetingJoinCollector(joinedUser: Any?, joinUser: (Any?) -> Unit) {
        // A Resource.Error becomes a failure, and any other emission, including null, becomes a
        // success before MeetingJoinProcessCollector sees it.
        val result = if (joinedUser is Resource.Error) {
            Result.failure<Any?>(joinedUser.error)
        } else {
            Result.success(joinedUser)
        }
        MeetingJoinProcessCollector<Any?>(this) { joinUser(it) }.emit(result)
    }

    /** Opens the room's websocket for the local user. */
    private fun setupWSConnection(
        sdkEventHandler: Any,
        roomEntryInfo: JMCurrentRoom,
        networkInterface: JMClientNetwork,
        isLocalUser: Boolean
    ) {
        Logger.debug(TAG, "setupWSConnection ${roomEntryInfo.getWsUrl()} $sdkEventHandler $networkInterface")
        if (isLocalUser) {
            webSocketManager.initializeSocket()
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
        if (currentRoom.chatThreadId.isEmpty()) {
            Logger.error("JMClient", "Chat threadId not found")
            return
        }

        // Launched on coroutineScope instead of awaited, so leaveMeeting moves on to the server
        // leave call without waiting for this request.
        coroutineScope.launch {
            jmClientNetwork.leaveChatThread(currentRoom)
        }
    }

    /**
     * Collects the Agora engine events and passes each one on to its handler
     * or as a client event.
     */
    private suspend fun observeAgoraSharedEventFlow() {
        // Events are handled one at a time inside collect, so a handler that suspends delays every
        // event behind it until it returns. An example is the connection status collect in
        // handleRemoteUserJoin.
        mediaController.getAgoraSharedEventFlow().collect { event->
            when(event){
                is com.lorlania.core.mediaEngine.agora.agoraevent.RTCEngineSetUp->{
                    // The flag is copied only when the engine reports setup, so
                    // isCustomizedForLorlaNia must be set before that event; changes made later
                    // take effect only at the next setup.
                    isLorlaNiaUser = isCustomizedForLorlaNia
                }
                is com.lorlania.core.mediaEngine.agora.agoraevent.JoinChannelSuccess -> {
                    handelLocalUserJoin(event)
                }
                is com.lorlania.core.mediaEngine.agora.agoraevent.RejoinChannelSuccess -> {
                    jmClientEvent.invokeEvent(
                        OnRejoinChannelSuccess(
                            channel = event.channel,
                            uid = event.uid,
                            elapsed = event.elapsed
                        )
                    )
                }
                is com.lorlania.core.mediaEngine.agora.agoraevent.RemoteAudioStateChanged -> {
                    handleRemoteUserAudioState(event)
                }
                is com.lorlania.core.mediaEngine.agora.agoraevent.RemoteVideoStateChanged -> {
                    handleRemoteVideoState(event)
                }
                is com.lorlania.core.mediaEngine.agora.agoraevent.UserOffline -> {
                    handleRemoteUserLeave(event)
                }
                is com.lorlania.core.mediaEngine.agora.agoraevent.UserJoined -> {
                    handleRemoteUserJoin(event)
                }
                is com.lorlania.core.mediaEngine.agora.agoraevent.LeaveChannel -> {
                    handleLocalUserLeave()
                }
                is com.lorlania.core.mediaEngine.agora.agoraevent.ConnectionLost -> {
                    jmClientEvent.invokeEvent(OnConnectionLost)
                }
                is com.lorlania.core.mediaEngine.agora.agoraevent.ConnectionStateChanged -> {
                    jmClientEvent.invokeEvent(
                        OnConnectionStateChanged(
                            state = event.state,
                            reason = event.reason
                        )
                    )
                }
                is com.lorlania.core.mediaEngine.agora.agoraevent.LocalNetworkQualityEvent -> {
                    jmClientEvent.invokeEvent(
                        OnNetworkQualityChanges(
                            currentNetworkQuality = event.currentNetworkQuality
                        )
                    )
                }
                is com.lorlania.core.mediaEngine.agora.agoraevent.ActiveSpeaker -> {
                    handleActiveSpeaker(event.uid.toString())
                }
                is com.lorlania.core.mediaEngine.agora.agoraevent.LoudestParticipantIsLocalSDK -> {
                    handleTopSpeakers(
                        isMultipleSpeaker = event.isLocalParticipantIsSpeaking,
                        silentUidCount = event.numberOfLoudestSpeakers,
                        activeSpeakerList = event.listActiveParticipant,
                        localVolume = event.totalVolume
                    )
                }
                is com.lorlania.core.mediaEngine.agora.agoraevent.UserSpeakingWhileMute -> {
                    jmClientEvent.invokeEvent(OnUserSpeakingWhileMute)
                }
                is com.lorlania.core.mediaEngine.agora.agoraevent.OnRtcStats -> {
                    jmClientEvent.invokeEvent(
                        OnRtcStatsReceived(
                            rtcStats = event.rtcStats
                        )
                    )
                }
                is com.lorlania.core.mediaEngine.agora.agoraevent.OnSDKError -> {
                    jmClientEvent.invokeEvent(
                        OnJmClientError(
                            coreSDKError = event.coreSDKError
                        )
                    )
                }
                is com.lorlania.core.mediaEngine.agora.agoraevent.ScreenShareStarted -> {
                    jmClientEvent.invokeEvent(
                         OnScreenShareStarted(
                             remoteView = event.remoteView
                         )
                    )
                }
                is com.lorlania.core.mediaEngine.agora.agoraevent.ScreenShareStop -> {
                    jmClientEvent.invokeEvent(
                        OnScreenShareStop(
                             isScreenShareStop = event.isScreenShareStop)
                    )
                }
            }

        }
    }
    /**
     * observeJMMediaMessageSharedEventFlow
     * this method is used to observe the message shared event
     * from the media engine
     */
    private suspend fun observeJMMediaMessageSharedEventFlow() {
        // Only ConferenceMessageShareEvent values reach the collector; other values on the flow
        // are skipped.
        mediaController.getJMSharedMessageEventFlow().filterIsInstance<ConferenceMessageShareEvent>().collect(
            ObserveJMMediaMessageSharedEventFlowCollector(this@JMClient)
        )
    }
    /**
     * observeJMMediaSharedEventFlow
     * this method is used to observe the media shared event
     * from the media engine
     */
    private suspend fun observeJMMediaSharedEventFlow() {
        // Started by initialiseMediaEngine rather than init; only JMMediaEvent values reach the
        // collector.
        mediaController.getJMSharedEventFlow().filterIsInstance<JMMediaEvent>().collect(
            JMClientObserveJMMediaSharedEventFlow2(this@JMClient)
        )
    }

    /**
     * observeMessageSharedFlowEvent
     * this method is used to observe the message shared event
     * from the channel message shared flow collector
     */
    private suspend fun observeMessageSharedFlowEvent() {
        // Messages from the participant controller's channel are handed to
        // JMClientMessageCollector with this client.
        participantController.channelMessageSharedFlowEventCollector().collect(
            JMClientMessageCollector(this@JMClient)
        )
    }

    /**
     * this method is used to listen to the participant update events and pass them on
     */
    private suspend fun observeParticipantUpdate() {
        // Each participant update event is handed to JMClientParticipantUpdateCollector with this
        // client.
        participantUpdateEventFlow.events.collect(
            JMClientParticipantUpdateCollector(this@JMClient)
        )
    }

    /**
     * collectLatest cancels the handling of one state when the next one arrives. A stop report
     * still waiting on the server is then abandoned if another state follows.
     */
    private suspend fun observeScreenSharedFlowEvent() {
        // observe screen shared event
        screenShareManager.screenShareState().collectLatest { screenShareEvent ->
            Logger.info("JMClient", "observeScreenSharedFlowEvent : $screenShareEvent")
            when (screenShareEvent) {
                is JoinChannel -> {
                    screenShareJoinedChannel()
                }
                is ScreenShareStopped -> {
                    currentRoom.isCurrentUserSharingScreen = false
                    // A stop clears the local sharing flag and reports it to the server; a failure
                    // is raised as FailToStopScreenShare.
                    jmClientNetwork.screenShare(false, currentRoom).asResult()
                        .collect((object : FlowCollector<Result<Any?>> {
                            override suspend fun emit(value: Result<Any?>) {
                                onScreenShareStoppedResult(value)
                            }
                        }))
                }
                is ScreenShareStated -> {
                    // LocalScreenShareStart is sent only when the local user is marked as sharing.
                    // The RTM notice and the start message are sent in either case.
                    if (currentRoom.isCurrentUserSharingScreen)
                        jmClientEvent.invokeEvent(LocalScreenShareStart(true))
                    participantController.sendScreenShareStarted(currentRoom)
                    jmClientEvent.invokeEvent(OnScreenShareEventsMessages(ScreenShareStartEvent))
                }
                is OnError -> {
                    // The error and permission-denied branches both clear the sharing flag and
                    // emit LocalScreenShareStop before their own message and SDK error.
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

    /** Outcome of reporting a stopped screen share: a failure is raised as FailToStopScreenShare. */
    private suspend fun onScreenShareStoppedResult(result: Result<Any?>) {
        if (result.isSuccess) {
            Logger.info(TAG, "screen share stop reported")
        } else {
            invokeCoreSDKError(CoreSDKErrorType.FailToStopScreenShare, result.exceptionOrNull()?.message)
        }
    }

    private suspend fun observerSocketMessageFlow() {
        webSocketManager.collectShareMessageFlow().collect((object : FlowCollector<SocketMessageEvent> {
            override suspend fun emit(value: SocketMessageEvent) {
                when (value) {
                    is SocketReceivedChatMessage -> {
                        Logger.debug("JMClient","socketreceivedchatnessage "+value)
                        val message: SocketReceivedChatMessage = value
                        // A message with an empty conversationId is dropped and never stored.
                        if(message.chatMessage.conversationId.length>0)
                        {
                            // Any conversation other than the room's group thread counts as
                            // private.
                            isMessageFromPrivateChat.value=currentRoom.chatThreadId!=message.chatMessage.conversationId

                            (state.value as ChatScreenState).mainMessageList.add(0, message.chatMessage)
                            // The message is shown only if it belongs to the thread currently on
                            // screen; otherwise it stays in mainMessageList alone.
                            showRecevicedChatMessage(message.chatMessage)
                            jmClientEvent.invokeEvent(OnChatMessageReceived)
                        }
                    }
                    is SocketLiveStreamingEvents -> jmClientEvent.invokeEvent(
                        OnLiveStreamingEvents(
                            LiveStreamingEvents(
                                state = value.livestreamingErrorType,
                                data = value.data?.data,
                                errorMessage = value.data?.errorMessage
                            )
                        )
                    )
                    is StartRecording -> {
                        jmClientEvent.invokeEvent(OnAutoRecordingStarted(true))
                    }
                    is StopRecording -> jmClientEvent.invokeEvent(OnAutoRecordingStarted(false))
                    else -> {}
                }
            }
        }))
    }

    /**
     * For the local user, an unmute request is only passed on as OnAskParticipantCameraUnmute, and
     * a mute is applied through muteLocalVideo. For any other user only the stored flag changes,
     * with no event. An unknown or null target is ignored.
     */
    suspend fun onHostMuteParticipantCamera(value: HostMutedParticipantCamera) {
        val targetParticipantUri = value.targetParticipantUri ?: return
        val participant = getParticipantById(currentRoom, targetParticipantUri) ?: return
        if (targetParticipantUri == getLocalParticipant(currentRoom).uid) {
            if (!value.toMute) {
                jmClientEvent.invokeEvent(OnAskParticipantCameraUnmute(value.sdkParticipant.uri))
                return
            }
            muteLocalVideo(value.toMute)
        } else {
            participant.isVideoMuted = value.toMute
            updateParticipant(currentRoom, participant)
        }
    }

    /**
     * Same rules as onHostMuteParticipantCamera, for the mic: a local unmute becomes
     * OnAskParticipantMicUnmute, and a local mute goes through muteLocalAudio.
     */
    suspend fun onHostMuteParticipantMic(value: HostMutedParticipantMic) {
        val targetParticipantUri = value.targetParticipantUri ?: return
        val participant = getParticipantById(currentRoom, targetParticipantUri) ?: return
        if (targetParticipantUri == getLocalParticipant(currentRoom).uid) {
            if (!value.toMute) {
                jmClientEvent.invokeEvent(OnAskParticipantMicUnmute(value.sdkParticipant.uri))
                return
            }
            muteLocalAudio(value.toMute)
        } else {
            participant.isAudioMuted = value.toMute
            updateParticipant(currentRoom, participant)
        }
    }


    /**
     * Tells listeners the local user is now a speaker; updateParticipantAudienceStatus calls it
     * when broadcasting is turned on.
     */
    private suspend fun onParticipantJoinSpeakerMode() {
        jmClientEvent.invokeEvent(
            OnParticipantMovedToSpeaker(
                meeting = getJMMeeting(currentRoom),
                user = getLocalParticipant(currentRoom)
            )
        )
    }

    /**
     * Sends a whiteboard-stopped update with an empty sharer and clears isWhiteboardShared.
     * whiteBoardStateUpdate calls it when a board stops.
     */
    private suspend fun onRemoteScreenShareStopped() {
        val user = WhiteBoardSharingParticipant(participantName = "", participantUid = "")
        jmClientEvent.invokeEvent(
            OnWhiteBoardStatusUpdate(
                false, null, user
            )
        )
        currentRoom.isWhiteboardShared = false
    }

    /**
     * Starting asks the manager for a share with the room's app id. The manager's later states are
     * handled by observeScreenSharedFlowEvent.
     */
    private fun requestPermissionScreenShare(isShareStart: Boolean) {
        if (isShareStart) {
            screenShareManager.requestScreenShare(currentRoom.webRtcAppId, -1)
        } else
            screenShareManager.requestStopShare()
    }

    // region Chat Related
    private fun resetChatHistory() {
        // A fresh ChatScreenState empties both lists, and paginator.reset rewinds the paginator,
        // so the next load starts again from offset 0.
        _state.value = ChatScreenState()
        paginator.reset()
    }

    /**
     * Show Private Chat List
     */
    internal fun showPrivateChatList() {
        // The private thread's messages are reversed from their mainMessageList order and then
        // replace the contents of the display list in place.
        val privateMessageList = state.value.mainMessageList.filter {
            it.conversationId == currentRoom.privateChatThreadId
        }
        val tempList = privateMessageList.reversed()
        state.value.displayChatList.clear()
        state.value.displayChatList.addAll(tempList)
    }

    private fun showRecevicedChatMessage(msg: ChatMessage) {
        // A message goes to the group view only when no private window is open and it belongs to
        // the group thread. It goes to the private view only when it belongs to the open private
        // thread.
        if (currentRoom.privateChatThreadId.isBlank() && msg.conversationId == currentRoom.chatThreadId) {
            state.value.displayChatList.add(0, msg)
        } else if (currentRoom.privateChatThreadId == msg.conversationId) {
            state.value.displayChatList.add(0, msg)
        }
    }
    // endregion Chat Related

    // region Screenshare
    private suspend fun screenShareJoinedChannel() {
        // The channel is reported to the server as sharing; onScreenShareJoinedChannelResult
        // handles each result, and collectLatest cancels one still running when the next arrives.
        jmClientNetwork.screenShare(true, currentRoom).asResult().collectLatest { result ->
            onScreenShareJoinedChannelResult(result)
        }
    }

    /**
     * Joins the screen share channel with the room id and the room's screen share token and uid,
     * which must be set in currentRoom first. The result argument is not read.
     */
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
        // isSuccess is overwritten by each emission, so the last one decides. Only a success whose
        // value equals true gives true.
        var isSuccess = false
        jmClientNetwork.startLiveStream(liveStreamType = accessToken, meetingId = resourceId).asResult()
            .collect {
                isSuccess = it.getOrNull() == true
            }

        return isSuccess
    }

    // endregion

    // region Remote user

    internal fun participantHandEvent(uid: String, isRaiseHand: Boolean) {
        // An unknown uid changes nothing. Otherwise the hand flag is stored and the event is sent
        // in a new coroutine.
        val participant = currentRoom.getParticipantById(uid)
        participant?.apply {
            isHandRaised = isRaiseHand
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

    /**
     * Only participants who are neither host nor co-host get the recording event.
     */
    internal suspend fun recording(recording: RecordingStatusChanged) {
        val isHostOrCoHost = currentRoom.isHostOrCoHost()
        if (!isHostOrCoHost) {
            jmClientEvent.invokeEvent(OnRecordingStatusChanged(recording.started))
        }
    }

    /**
     * Customised clients get the event at once. Other clients wait 2000 ms, then run
     * RemoteUserJoinAction as a success for each connection status emission; collectLatest cancels
     * an action still running when the next status arrives.
     */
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
                coroutineScope.launch {
                    delay(2000)
                    jmClientNetwork.getRoomConnectionStatus(currentRoom).collectLatest { isConnected ->
                        RemoteUserJoinAction(this@JMClient, participant)(Result.success(isConnected))
                    }
                }
            }
        }
    }

    /**
     * The user's renderer is bound before the event is sent. An empty display name is passed as
     * the third argument of setupRemoteVideo.
     */
    internal suspend fun sendOnRemoteUserJoin(userJoinedUid: Int) {
        val participant = currentRoom.getParticipantById(userJoinedUid.toString())
        participant ?: return
        val rendererView = participant.rendererView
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

    /**
     * AGORA rooms post the connection status and JMMEDIA rooms read it. For any other engine
     * string nothing runs, and joinUser is never called.
     */
    internal suspend fun startMeetingJoinProcess(joinUser: (Any?) -> Unit) {
        if (currentRoom.mediaEngine == MediaEngine.AGORA.value) {
            jmClientNetwork.postUserRoomConnectionStatus(jmCurrentRoom = currentRoom).collect { joinedUser ->
                startMeetingJoinCollector(joinedUser, joinUser)
            }
        } else if (currentRoom.mediaEngine == MediaEngine.JMMEDIA.value) {
            jmClientNetwork.getRoomConnectionStatus(currentRoom).collect { joinedUser ->
                startMeetingJoinCollector(joinedUser, joinUser)
            }
        }
    }

    /**
     * Runs PoolingConnectionAction every 60000 ms, that is once a minute. Any earlier job is
     * cancelled first, inside the launched coroutine.
     */
    internal fun startPoolingConnection() {
        coroutineScope.launch {
            statusSendingJob?.cancel(null)
            statusSendingJob =
                launchPeriodicAsync(60000L, PoolingConnectionAction(this@JMClient))
        }
    }

    // endregion

    /*** Mutes the local audio on the IO dispatcher
     *
     */
    private fun updateSoftMuteHardMuteStatus() {
        // Launched on IO and not awaited; callers only reach it when a host turns a mute on.
        coroutineScope.launch(Dispatchers.IO) {
            muteLocalAudio(true)
        }
    }

    /*** Stop pooling user connection status
     *
     */
    private fun stopPoolingConnection() {
        statusSendingJob?.cancel()
    }

    /**
     * Updates the co-host flag of the target participant and notifies listeners.
     *
     * @param conferenceMessage
     */
    internal suspend fun updateCoHostState(conferenceMessage: CoHostStateUpdated) {
        // A missing target id or an unknown participant ends the call without an event.
        val participantId = conferenceMessage.targetParticipantUserId ?: return
        getParticipantById(currentRoom, participantId)?.also { jmMeetingUser ->
            jmMeetingUser.isCoHost = conferenceMessage.isCoHost
            updateParticipant(currentRoom, jmMeetingUser)
            jmClientEvent.invokeEvent(
                OnCoHostStatusUpdate(
                    getJMMeeting(currentRoom),
                    jmMeetingUser,
                    conferenceMessage.hostName
                )
            )
        }
    }

    /**
     * Update the meeting user audience status
     * @param updateAudience
     */
    internal suspend fun updateParticipantAudienceStatus(
        updateAudience: HostChangedParticipantAudienceStatus
    ) {
        // A missing target id or an unknown participant ends the call. Otherwise the engine role,
        // the stored type, the local move event, the status post and the refresh all follow
        // isBroadcaster.
        val participantId = updateAudience.targetParticipantUri ?: return
        getParticipantById(currentRoom, participantId)?.also { jmMeetingUser ->
            // switch the client role based on the host settings
            switchClientRole(updateAudience.isBroadcaster)
            // change the user type to match the new role
            jmMeetingUser.participantType = if (updateAudience.isBroadcaster) "speaker" else "audience"
            updateParticipant(currentRoom, jmMeetingUser)
            if (updateAudience.isBroadcaster.not()) {
                OnParticipantLeftSpeakerMode()
            } else {
                onParticipantJoinSpeakerMode()
            }
            // Example: isBroadcaster false passes isAudience true, after the type has already been
            // set to audience.
            updateParticipantType(
                jmMeetingUser,
                updateAudience.isBroadcaster.not()
            )

            // send event to update the participant status in UI
            jmClientEvent.invokeEvent(
                OnParticipantRefresh(getJMMeeting(currentRoom))
            )
        }
    }

    /**
     * Changes only the stored flag; no engine call and no event.
     */
    internal fun updateParticipantAudioStatus(
        participantId: String, muted: Boolean
    ) {
        getParticipantById(currentRoom, participantId)?.also { jmMeetingUser ->
            jmMeetingUser.isAudioMuted = muted
            updateParticipant(currentRoom, jmMeetingUser)
        }
    }

    /**
     * Posts the user room connection status after a participant type change
     * and restores the previous type on error.
     */
    internal suspend fun updateParticipantType(
        jmMeetingUser: JMMeetingUser,
        isAudience: Boolean
    ) {

        // The type held at entry is written back if the status post fails.
        val oldParticipantType = jmMeetingUser.participantType
        // The room's current type is refreshed from the local participant before the post, which
        // is given currentRoom.
        currentRoom.currentParticipantType = getLocalParticipant(currentRoom).participantType
        jmClientNetwork.postUserRoomConnectionStatus(
            isConnected = true,
            isNeedToSendMuteStatus = false,
            jmCurrentRoom = currentRoom
        ).asResult().collect { response ->
            when {
                response.isFailure -> {
                    Logger.error("ParticipantType", "Error  : $response")
                    jmMeetingUser.participantType = oldParticipantType
                    updateParticipant(currentRoom, jmMeetingUser)
                    jmClientEvent.invokeEvent(
                        OnParticipantRefresh(getJMMeeting(currentRoom))
                    )
                }

                else -> {
                    Logger.error("ParticipantType", "Success  : $response")
                }
            }
        }
    }

    /*** callback when switch button of video changes
     *
     * @param participantId : of user whose video status get changed.
     * @param muted : status of video
     */
    internal fun updateParticipantVideoStatus(
        participantId: String, muted: Boolean
    ) {
        getParticipantById(currentRoom, participantId)?.also { jmMeetingUser ->
            jmMeetingUser.isVideoMuted = muted
            updateParticipant(currentRoom, jmMeetingUser)
        }
    }

    /**
     * Update the current board sharing participant state
     * @param whiteBoardStateUpdated: white board state
     */
    internal suspend fun whiteBoardStateUpdate(
        whiteBoardStateUpdated: WhiteBoardStateUpdated
    ) {
        // If a board is already marked shared, it is first reported as stopped, naming the
        // message's sender, and both whiteboard flags are cleared. After OnWhiteBoardStateUpdated
        // and a 1000 ms delay, a stop runs onRemoteScreenShareStopped. A start stops any local
        // screen share and then fetches the whiteboard data.
        Logger.info("JMClient", whiteBoardStateUpdated.conferenceMessage.toString())
        var sharingParticipant: WhiteBoardSharingParticipant?
        if (isWhiteBoardShared()) {
            sharingParticipant = WhiteBoardSharingParticipant(
                whiteBoardStateUpdated.conferenceMessage.sender?.name ?: "",
                whiteBoardStateUpdated.conferenceMessage.sender?.userId ?: ""
            )
            jmClientEvent.invokeEvent(
                OnWhiteBoardStatusUpdate(
                    false,
                    null,
                    sharingParticipant
                )
            )
            currentRoom.isWhiteboardShared = false
            currentRoom.isLocalUserSharedWhiteboard = false
        }
        jmClientEvent.invokeEvent(
            OnWhiteBoardStateUpdated(whiteBoardStateUpdated.started)
        )
        delay(1000L)
        if (!whiteBoardStateUpdated.started) {
            onRemoteScreenShareStopped()
            return
        }
        if (currentRoom.isCurrentUserSharingScreen) {
            screenShareState(false)
        }
        getWhiteBoardDataFromAPI()
    }

    /**
     * Callback when user is changing between the Speaker and audience role
     *
     * @param participantId
     * @param isSpeakerToAudience
     */
    fun OnUpdateParticipantType(participantId: String, isSpeakerToAudience: Boolean) {
        // An unknown id ends the call. Otherwise the controller changes the type and the status is
        // posted, both in one launched coroutine.
        val participant = getParticipantById(currentRoom, participantId) ?: return
        coroutineScope.launch {
            participantController.onParticipantTypeChanged(
                participant,
                currentRoom,
                isSpeakerToAudience
            )
            // Update the user audience user status.
            updateParticipantType(participant, isSpeakerToAudience)
        }
    }

    /**
     * Same call as playbackSignalVolume.
     */
    fun adjustSpeakerVolume(volume: Int) {
        mediaController.playbackSignalVolume(volume)
    }

    /**
     * Media Controller Api to apply virtual background during meeting
     */
    fun applyVirtualBackground(virtualBackground: VirtualBackgroundType) {
        mediaController.setVirtualBackground(virtualBackground)
    }

    fun getHistoryId(): String = currentRoom.historyId

    /**
     * A failure raises FailToGetLiveStreaming and adds nothing. A success must carry an ArrayList
     * of StreamResponse or null; null adds nothing.
     */
    suspend fun getLiveStreams(): java.util.ArrayList<StreamResponse> {
        val streamResponseList = java.util.ArrayList<StreamResponse>()
        jmClientNetwork.getLiveStream().asResult()
            .collect {
                if (it.isSuccess) {
                    (it.getOrNull() as ArrayList<StreamResponse>?)?.let { list ->
                        streamResponseList.addAll(list)
                    }
                } else {
                    invokeCoreSDKError(
                        CoreSDKErrorType.FailToGetLiveStreaming,
                        it.exceptionOrNull()?.message
                    )
                }
            }
        return streamResponseList
    }


    /**
     * A success must carry a StreamResponse, because the cast throws otherwise. A failure raises
     * FailToCreateLiveStreaming and leaves the result null.
     */
    suspend fun createLiveStream(
        request: CreateLiveStreamRequest,
    ): StreamResponse? {
        var streamResponse: StreamResponse? = null
        jmClientNetwork.createLiveStream(request).asResult().collect {
            if (it.isFailure) {
                invokeCoreSDKError(
                    CoreSDKErrorType.FailToCreateLiveStreaming,
                    it.exceptionOrNull()?.message
                )
            } else {
                streamResponse = it.getOrThrow() as StreamResponse
            }
        }
        return streamResponse
    }

    /**
     * The last emission decides the result; a success must carry a Boolean.
     */
    suspend fun deleteLiveStream(streamId: String): Boolean {
        var statusSuccess = false
        jmClientNetwork.deleteLiveStream(streamId).asResult().collect {
            if (it.isFailure) {
                invokeCoreSDKError(
                    CoreSDKErrorType.FailToDeleteLiveStreaming,
                    it.exceptionOrNull()?.message
                )
                statusSuccess = false
            } else {
                statusSuccess = it.getOrThrow() as Boolean
            }
        }
        return statusSuccess
    }

    /**
     * The stream is started only after enabling it succeeds. The start flow is collected inside
     * the enable collector, so each successful enable emission runs its own start, and the last
     * start result decides.
     */
    suspend fun enableAndStartLiveStream(
        streamId: String,
        streamSettingsRequest: EnableLiveStreamRequest,
        meetingId: String,
    ): Boolean {
        var success = false
        jmClientNetwork.enableLiveStream(meetingId, streamSettingsRequest, streamId).asResult().collect {
            if (it.isFailure) {
                invokeCoreSDKError(
                    CoreSDKErrorType.FailToStartLiveStreaming,
                    it.exceptionOrNull()?.message
                )
                success = false
            } else {
                jmClientNetwork.startLiveStream(streamId, meetingId).asResult().collect { startResult ->
                    if (startResult.isFailure) {
                        invokeCoreSDKError(
                            CoreSDKErrorType.FailToStartLiveStreaming,
                            startResult.exceptionOrNull()?.message
                        )
                        success = false
                    } else {
                        success = startResult.getOrThrow() as Boolean
                    }
                }
            }
        }
        return success
    }

    /**
     * The whiteboard participant for the room's meeting id is handed to
     * JMClientWhiteBoardDataCollector.
     */
    suspend fun getWhiteBoardDataFromAPI() {
        jmClientNetwork.getWhiteboardParticipant(currentRoom.meetingId).asResult()
            .collect(JMClientWhiteBoardDataCollector(this))
    }

    /**
     * The negation of isMuted goes in as the first argument, with true as the second. The
     * collector receives isMuted itself.
     */
    suspend fun hardMuteAllParticipantsAudio(isMuted: Boolean) {
        jmClientNetwork.muteAllParticipantsAudio(
            !isMuted,
            true,
            currentRoom
        ).asResult().collect(HardMuteAllParticipantsCollector(this, isMuted))
    }

    /**
     * Loads the next page of whichever thread is open, through the paginator's offsets and state
     * updates.
     */
    suspend fun fetchNextChatMessage() {
        paginator.loadNextItems()
    }

    /**
     * Calls the network directly, bypassing the paginator and _state.
     */
    suspend fun getChatThreadMessages(
        historyId: Int,
    ) =
        jmClientNetwork.getChatThreadMessages(historyId)


    /**
     * getParticipantById() : A getter() method
     * @param participantId
     * @return participantDetail object. [JMMeetingUser]
     */
    fun getParticipantById(participantId: String): JMMeetingUser? =
        getParticipantById(currentRoom, participantId)

    /**
     *    It observed the recording status
     *    receiver: flow that emit recording status
     */
    suspend fun getRecordingStatus(): Flow<Boolean?> = flow {
        // Re-emits every value of the room connection status flow unchanged.
        jmClientNetwork.getRoomConnectionStatus(currentRoom).collect(this@flow::emit)
    }


    fun getCurrentRoomChatThreadId() = currentRoom.privateChatThreadId

    fun getChatUserID() = preferenceHelper.getChatThreadUserIdSet()

    /**
     * Binds the local participant's renderer with uid 0 and returns it; a null renderer is
     * returned unbound.
     */
    fun getLocalCameraPreview(): RenderView? {
        val localView = getLocalParticipant(currentRoom).rendererView
        localView?.let {
            mediaController.setupLocalVideo(it, "0")
        }
        return localView
    }

    /**
     * @return share details of the current room [JMShareMeeting]
     */
    fun getShareMeetingDetails() = getShareDetails(currentRoom)

    /**
     * @return current meeting details [JMMeeting]
     */
    fun getCurrentMeeting(): JMMeeting = getJMMeeting(currentRoom)

    /**
     * @return list of participants of the current room
     */
    fun getCurrentMeetingParticipants(): List<JMMeetingUser> =
        getRoomParticipants(currentRoom)

    /**
     *  Returns the current participant's uri
     */
    fun getCurrentParticipantUri(): String = currentRoom.userWebRtcId

    /**
     * True only for the exact string Locked, case included.
     */
    val isRoomLocked: Boolean
        get() {
            return currentRoom.roomStatus == "Locked"
        }
    fun isWatermarkEnabled(): Boolean? {
        return currentRoom.isWaterMarkEnabled
    }

    /**
     * Audio focus is requested at once, before the delayed routing runs. After the delay,
     * Bluetooth wins over wired, and the speaker is used when neither is connected. An event is
     * sent only when a headset is found.
     */
    fun initializeAudioWrapper() {
        audioWrapperManager.initialize()
        coroutineScope.launch {
            // Give the audio routing time to settle before probing connected headsets
            delay(2000L)
            val type = if (audioWrapperManager.isBluetoothHeadsetConnected()) {
                jmClientEvent.invokeEvent(
                    OnHeadSetConnected(
                        HeadsetStateChangedEvent(
                            ExternalDeviceState.CONNECTED,
                            AudioDeviceType.BLUETOOTH
                        )
                    )
                )
                AudioDeviceType.BLUETOOTH
            } else if (audioWrapperManager.isWiredHeadsetConnected()) {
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
            audioWrapperManager.configureAudio(
                type
            )
        }
        audioWrapperManager.requestAudioFocus()
    }

    /**
     * Starts five collectors (participant updates, AGORA engine events, socket messages, RTM
     * messages and JMMedia messages) plus the headset subscription, cancelling each earlier job
     * first. The JMMedia event and screen share collectors are started by initialiseMediaEngine
     * instead.
     */
    fun init() {
        audioWrapperManager.registerHeadsetStateChangeListener()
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
            // Each headset event is emitted from its own coroutine, so the subscriber does not
            // wait on listeners.
            CustomSharedFlow
                .subscribe<HeadsetStateChangedEvent> { event ->
                    coroutineScope.launch {
                        jmClientEvent.invokeEvent(
                            OnHeadSetConnected(event)
                        )
                    }
                }
        }
    }

    fun isWhiteBoardShared(): Boolean {
        return currentRoom.isWhiteboardShared
    }

    fun isLocalUserSharedWhiteBoard(): Boolean {
        return currentRoom.isLocalUserSharedWhiteboard
    }

    /**
     * Any value other than the AGORA string, including an empty one, counts as the JMMedia engine.
     */
    fun isJmMediaEngine() =
        currentRoom.mediaEngine != MediaEngine.AGORA.value

    /**
     * An unknown user id does nothing.
     */
    suspend fun hostStopParticipantScreenShare(userID: String) {
        val participant = getParticipantById(currentRoom, userID)
        if (participant != null) {
            participantController.onHostStopParticipantScreenShare(
                participant,
                currentRoom
            )
        }
    }

    fun isLocalUserHostOrCoHost(): Boolean {
        return isHostOrCoHost(currentRoom)
    }

    val isCurrentUserScreenSharing: Boolean get() {
        return currentRoom.isCurrentUserSharingScreen
    }
    /**
     * Video mute-all goes through the participant controller, whereas hardMuteAllParticipantsAudio
     * uses the network API.
     */
    suspend fun hardMuteAllParticipantsVideo(isMuteAllVideo: Boolean) {
        participantController.muteAllParticipantsVideo(
            isMuteAllVideo,
            isHardMute = true,
            currentRoom
        )
    }

    /**
     * Copies the join data and the initial mute choices into currentRoom first. A customised
     * client, whose tokens came from setParameters, then sets the auth params and either
     * configures RTM or, for JMMEDIA, marks RTM ready with RtmSetUP(true); no room lookup runs and
     * onMeetingJoin is not called here. Any other client fetches the configuration and hands on to
     * JoinMeetingCollector with the callback.
     */
    suspend fun joinMeeting(
        jmJoinMeetingData: JMJoinMeetingData,
        jmJoinMeetingConfig: JMJoinMeetingConfig,
        onMeetingJoin: (RoomDetailsWithPinResponse?) -> Unit
    ) {
        currentRoom.meetingId = jmJoinMeetingData.meetingId
        // The group chat pages read the meeting id from the preferences.
        preferenceHelper.putMeetingId(jmJoinMeetingData.meetingId)
        currentRoom.meetingPin = jmJoinMeetingData.meetingPin
        currentRoom.userDisplayName = jmJoinMeetingData.displayName
        currentRoom.deviceId = jmJoinMeetingData.deviceId
        // Example: isInitialAudioOn false stores isCurrentUserAudioMuted true, which
        // handelLocalUserJoin later copies onto the local RTC participant.
        currentRoom.isCurrentUserAudioMuted = !jmJoinMeetingConfig.isInitialAudioOn
        currentRoom.isCurrentUserVideoMuted = !jmJoinMeetingConfig.isInitialVideoOn
        currentRoom.isCurrentUserHandRaised = false
        userRole = jmJoinMeetingConfig.userRole
        // joinRoom compares this exact "audience" string to set isAudience; every other
        // role counts as "speaker".
        currentRoom.currentParticipantType =
            if (userRole == Audience) "audience" else "speaker"
        //Setting token and user id on the network side too
        if (isCustomizedForLorlaNia) {
            jmClientNetwork.setAuthParams(token, localUserId)
            if (currentRoom.mediaEngine != MediaEngine.JMMEDIA.value) {
                configRtmEngine()
            } else {
                //Media engine
                isRtmSetUp = true
                jmClientEvent.invokeEvent(RtmSetUP(true))
            }
        } else {
            //Non Jio Meet case
            jmClientNetwork.getConfigurations(jmJoinMeetingData.version).asResult().collect(
                JoinMeetingCollector(
                    this,
                    jmJoinMeetingData,
                    onMeetingJoin
                )
            )
        }
    }

    /**
     * A userWebRtcId that is not an integer falls back to uid 0.
     */
    fun joinRoom() {
        mediaController.joinRoom(
            JoinRoomRtcRequest(
                meetingId = currentRoom.meetingId,
                meetingPin = currentRoom.meetingPin,
                displayName = currentRoom.userDisplayName,
                uid = currentRoom.userWebRtcId.toIntOrNull() ?: kotlin.run { 0 },
                token = currentRoom.userWebRtcToken,
                roomId = currentRoom.roomID,
                isAudience = currentRoom.currentParticipantType == "audience",
                roomUrl = currentRoom.roomUrl
            )
        )
    }

    /**
     * Leaves the media room first, then stops a local screen share if there is one. The customised
     * path resets its flags and logs out of RTM only for AGORA. The other path leaves the chat
     * thread, then calls the server and runs leaveMeetingEnd only on success, so a failed leave
     * call skips it.
     */
    suspend fun leaveMeeting(endRoom: Boolean = false) {
        mediaController.leaveMeetingRoom()
        if (currentRoom.isCurrentUserSharingScreen) {
            screenShareState(false)
        }

        // Resetting these flags makes the next joinMeeting start from a clean state; logout runs
        // only for the Agora engine. isLorlaNiaUser is copied only at the local join: a join the
        // room refused leaves it false, and the set-up flag must still be reset.
        if (isCustomizedForLorlaNia) {
            //If embedded Jio Meet
            isLorlaNiaUser = false
            isRtmSetUp = false
            isCustomizedForLorlaNia = false
            if (currentRoom.mediaEngine == MediaEngine.AGORA.value) {
                participantController.leaveAndLogout()
            }
        } else {
            leaveChatThread()
            jmClientNetwork.leaveMeeting(currentRoom).asResult()
                .collectLatest { if (it.isSuccess) leaveMeetingEnd(endRoom) }
        }

    }

    //region Chat
    fun loadChatThread() {
        // Launched without being awaited; the outcome is not reported here.
        coroutineScope.launch {
            jmClientNetwork.loadChatThread(currentRoom)
        }
    }
    //endregion

    fun loadPrivateChatThread(privateChatThreadRequest: PrivateChatThreadRequest) {
        // Each emission goes to handlePrivateChatThread, and collectLatest cancels one still being
        // handled when the next arrives.
        coroutineScope.launch {
            jmClientNetwork.loadPrivateChatThread(privateChatThreadRequest)
                .collectLatest { handlePrivateChatThread(it) }
        }
    }

    /**
     * collect with no action only runs the flow; its values are dropped.
     */
    fun lockUnlockMeeting(lockMeeting: Boolean) {
        coroutineScope.launch {
            val historyId = getHistoryId()
            participantController.onLockUnlockMeeting(
                lockMeeting,
                currentRoom,
                historyId = historyId
            ).collect()
        }
    }

    suspend fun lowerAllParticipantHand() {
        jmClientNetwork.lowerAllParticipantHand(currentRoom).asResult()
            .collect(LowerAllParticipantHandCollector(this))
    }

    /**
     * An unknown participant id ends the call before any request is made.
     */
    suspend fun lowerParticipantHand(participantId: String) {
        val user = participantId.let {
            getParticipantById(currentRoom, it)
        } ?: return
        jmClientNetwork.lowerParticipantHand(user.uid, currentRoom).asResult()
            .collect(LowerParticipantHandCollector(this, user))
    }

    /**
     * isCoHost takes the server's flag, which is true for a success that carries no Boolean. A
     * failure only shows a toast.
     */
    suspend fun makeParticipantCoHost(participantId: String) {
        val participant = currentRoom.getParticipantById(participantId) ?: return
        jmClientNetwork.addOrRemoveCoHost(participant.uid, currentRoom, true).asHostControlResult()
            .collect(object : FlowCollector<JiometConstant<Boolean>?> {
                override suspend fun emit(value: JiometConstant<Boolean>?) {
                    when (value) {
                        is JiometConstant.Success -> {
                            participant.isCoHost = value.data
                            currentRoom.updateParticipant(participant)
                            Logger.debug(TAG, "makeParticipantCoHost success ${value.data}")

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
        // The audience check comes before any request; only the type speaker may change the mic.
        val localParticipant = currentRoom.getLocalParticipant()
        if (localParticipant.participantType != "speaker") {
            jmClientEvent.invokeEvent(
                ShowToastMessage("Audio is not supported in Audience mode.")
            )
            return
        }


        jmClientNetwork.muteParticipantAudio(
            localParticipant.uid, mute, currentRoom
        ).asHostControlResult().collect(object : FlowCollector<JiometConstant<Boolean>?> {
            override suspend fun emit(value: JiometConstant<Boolean>?) {
                when (value) {
                    null -> {}
                    is JiometConstant.Success -> {
                        // The engine's mic changes only after the server confirms; a failure shows
                        // the error text and leaves the mic as it was.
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
     * Same flow as muteLocalAudio. A server error leaves the video unchanged with no message.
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
        ).asHostControlResult().collect(object : FlowCollector<JiometConstant<Boolean>?> {
            override suspend fun emit(value: JiometConstant<Boolean>?) {
                when (value) {
                    null -> {}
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
     * Sends the RTM message and stores the participant back. The event carries
     * participant.isAudioMuted as it stands after the RTM call, not the mute argument.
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
     * Same steps as muteParticipantAudio, with the video flag.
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

    fun observeJmClientEvent() = jmClientEvent.events

    /**
     * An unknown id does nothing. On success the flag is set before the room is updated, then a
     * toast and OnParticipantRoleUpdated follow; an error only shows a toast.
     */
    fun onAddRemoveCohost(participantId: String, isCohost: Boolean) {
        val participant = currentRoom.getParticipantById(participantId) ?: return

        coroutineScope.launch {
            participantController.addRemoveCoHost(participant, currentRoom, isCohost).asHostControlResult()
                .collect(object : FlowCollector<JiometConstant<Boolean>?> {
                    override suspend fun emit(value: JiometConstant<Boolean>?) {
                        when (value) {
                            null -> {}
                            is JiometConstant.Success -> {
                                // Each branch sets the co-host flag before the room is updated.
                                if (isCohost) {
                                    participant.isCoHost = true
                                    currentRoom.updateParticipant(participant)
                                    jmClientEvent.invokeEvent(
                                        ShowToastMessage("${participant.displayName} added as co-host!!")
                                    )
                                } else {
                                    participant.isCoHost = false
                                    currentRoom.updateParticipant(participant)
                                    jmClientEvent.invokeEvent(
                                        ShowToastMessage("${participant.displayName} removed as co-host!!")
                                    )
                                }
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

    fun onCameraRequestDecline(targetParticipantUri: String) {
        val participant = currentRoom.getParticipantById(targetParticipantUri) ?: return
        participantController.declineCameraRequestMessage(participant, currentRoom)
    }

    fun onMicRequestDecline(targetParticipantUri: String) {
        val participant = currentRoom.getParticipantById(targetParticipantUri) ?: return
        participantController.declineMicRequestMessage(participant, currentRoom)
    }

    /**
     * A success of false keeps the user and shows a failure toast. OnParticipantRoleUpdated is
     * sent after either success outcome, but not after an error.
     */
    fun onRemoveParticipant(participantId: String) {
        val participant = currentRoom.getParticipantById(participantId) ?: return

        coroutineScope.launch {
            participantController.removeParticipant(participant, currentRoom).asHostControlResult()
                .collect(object : FlowCollector<JiometConstant<Boolean>?> {
                    override suspend fun emit(value: JiometConstant<Boolean>?) {
                        when (value) {
                            null -> {}
                            is JiometConstant.Success -> {
                                if (value.data) {
                                    currentRoom.removeParticipant(participant.uid)
                                    jmClientEvent.invokeEvent(
                                        ShowToastMessage("${participant.displayName} removed from meeting!!")
                                    )
                                } else {
                                    jmClientEvent.invokeEvent(
                                        ShowToastMessage("Failed To Remove ${participant.displayName}")
                                    )
                                }
                                jmClientEvent.invokeEvent(
                                    OnParticipantRoleUpdated(currentRoom, listOf(participant))
                                )
                            }
                            is JiometConstant.Error -> {
                                jmClientEvent.invokeEvent(
                                    ShowToastMessage("Failed To Remove ${participant.displayName}")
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
     * The flag is set before the post, which is given currentRoom now holding the new value. On
     * success both the remote-style and the local hand events are sent. On error the old value is
     * restored without any event.
     */
    suspend fun raiseHand(raised: Boolean) {
        val oldHandRaisedValue = currentRoom.isCurrentUserHandRaised

        currentRoom.isCurrentUserHandRaised = raised

        jmClientNetwork.postUserRoomConnectionStatus(true, false, currentRoom).asHostControlResult()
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

    /**
     * Only the keys present are read, so a partial JSON leaves other fields as they were. Any
     * setupMediaEngine key, whatever its value, marks the client customised and initialises the
     * engine at once with the mediaEngine and app id read above; the checks run in this fixed
     * order, whatever the key order in the JSON. Malformed JSON makes the JSONObject constructor
     * throw JSONException.
     */
    fun setParameters(params: String) {
        val json = JSONObject(params)
        if (json.has("user_id")) {
            localUserId = json.getString("user_id")
        }
        if (json.has("isGuestUser")) {
            BaseUrl.isGuestUser = json.getBoolean("isGuestUser")
        }
        if (json.has("agoraAppId")) {
            currentRoom.webRtcAppId = json.getString("agoraAppId")
        }
        if (json.has("agoraUID")) {
            currentRoom.userWebRtcId = json.getString("agoraUID")
        }
        if (json.has("roomID")) {
            currentRoom.roomID = json.getString("roomID")
        }
        if (json.has("agoraToken")) {
            currentRoom.userWebRtcToken = json.getString("agoraToken")
        }
        if (json.has("agoraRtmToken")) {
            currentRoom.userWebRtmToken = json.getString("agoraRtmToken")
        }
        if (json.has("mediaEngine")) {
            currentRoom.mediaEngine = json.getString("mediaEngine")
        }
        if (json.has("room_url")) {
            currentRoom.roomUrl = json.getString("room_url")
        }
        if (json.has("jwt_token")) {
            token = json.getString("jwt_token")
            // Any jwt_token key also sets BaseUrl.isCustomize.
            BaseUrl.isCustomize = true
        }
        if (json.has("setupMediaEngine")) {
            isCustomizedForLorlaNia = true
            initialiseMediaEngine()
        }
    }

    /**
     * The mute value goes in as it is, with false as the second argument, whereas the hard mute
     * passes the negation.
     */
    suspend fun softMuteAllParticipantsAudio(mute: Boolean) {
        jmClientNetwork.muteAllParticipantsAudio(mute, false, currentRoom).asResult()
            .collect(SoftMuteAllParticipantsCollector(this, mute))
    }

    /**
     * Each result goes to onRecordingStartResult; collectLatest cancels one still being handled
     * when the next arrives.
     */
    suspend fun recordingStart() {
        Logger.error("Check", "recordingStart")
        jmClientNetwork.recordingStart(currentRoom).asResult()
            .collectLatest {
                onRecordingStartResult(it)
            }
    }

    suspend fun recordingStop() {
        jmClientNetwork.recordingStop(currentRoom).asResult()
            .collectLatest {
                onRecordingStopResult(it)
            }
    }

    fun sendWhiteBoardStop(targetParticipantUri: String) {
        val participant = getParticipantById(currentRoom, targetParticipantUri)
        if (participant != null) {
            participantController.sendWhiteBoardStopped(participant, currentRoom)
        }
    }

    fun setIsWhiteboardShared(whiteboardShared: Boolean) {
        currentRoom.isWhiteboardShared = whiteboardShared
    }

    fun setIsLocalUserSharedWhiteboard(localUserSharedWhiteboard: Boolean) {
        currentRoom.isLocalUserSharedWhiteboard = localUserSharedWhiteboard
    }

    /**
     * Only when RTM is ready and the client is customised. A string that
     * ConferenceMessage.fromJson turns into null is dropped without notice.
     */
    fun sendMessages(message: String) {
        if (isRtmSetUp && isCustomizedForLorlaNia) {
            val savedStateConferenceMessage = ConferenceMessage.fromJson(message)
            if (savedStateConferenceMessage != null) {
                participantController.sendMessage(savedStateConferenceMessage, currentRoom)
            }
        }
    }

    /**
     * An unknown user id ends the call; the outcome goes to RemoveParticipantAsCoHostCollector
     * with the participant.
     */
    suspend fun removeParticipantAsCoHost(userId: String) {
        val participant = getParticipantById(currentRoom, userId)
        if (participant == null) {
            return
        }
        jmClientNetwork.addOrRemoveCoHost(participant.uid, currentRoom, false).asResult()
            .collect(RemoveParticipantAsCoHostCollector(this, participant))
    }

    fun setVideoStreamQuality(videoQualityMap: Map<String, Any>) {
        mediaController.setVideoStreamQuality(videoQualityMap)
    }

    fun sendChatEmojiReaction(reactionType: String) {
        participantController.sendChatEmojiReaction(reactionType, currentRoom)
    }

    /**
     * The open private thread's id is the conversation id, so with no private window open it is
     * empty.
     */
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
     * Closes any private window and refills the display list with the group messages in their
     * mainMessageList order; unlike showPrivateChatList, it does not reverse them.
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

    /**
     * 1 selects Bluetooth, 2 the earpiece, and any other value the speaker.
     */
    fun setAudioDeviceType(deviceType: Int) {
        when (deviceType) {
            1 -> setAudioDeviceType(DEVICETYPE.JMBLUETOOTH)
            2 -> setAudioDeviceType(DEVICETYPE.JMEARPIECE)
            else -> setAudioDeviceType(DEVICETYPE.JMSPEAKER)
        }
    }

    fun screenShareState(screenshare: Boolean) {
        requestPermissionScreenShare(screenshare)
    }

    /**
     * Leaving audio-only passes every remote uid except 0, while entering passes null. All video
     * streams are then subscribed or unsubscribed to match, and OnToggleAudioOnlyMode is sent.
     */
    suspend fun setAudioOnlyMode(audioOnly: Boolean) {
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
        mediaController.setupRemoteVideo(video, uid.toString(), isSelf)
    }

    fun setupLocalAddViewVideo(holderBind: View, uid: String) {
        coroutineScope.launch(Dispatchers.Main) {
            mediaController.setupLocalAddViewVideo(holderBind, uid)
        }
    }

    suspend fun softMuteAllParticipantsVideo(isMute: Boolean) {
        participantController.muteAllParticipantsVideo(isMute, false, currentRoom)
    }

    /**
     * On success the local and any-one-shared flags are set. On error the failure goes to
     * jmClientSDKManager rather than to jmClientEvent.
     */
    suspend fun startWhiteboardSharing(
        whiteboardUrl: String,
        whiteboardPassword: String,
        whiteboardId: String
    ) {
        jmClientNetwork.startWhiteboardShare(whiteboardUrl, whiteboardPassword, whiteboardId).collect {
            it.doIfSuccess { whiteboardResponse ->
                postToUICache {
                    Logger.info(JMClient::class.java.simpleName, WHITEBOARD_SHARED)
                    currentRoom.isLocalUserSharedWhiteboard = true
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

    /**
     * Sends a stop request with the action name lower-cased under Locale.ROOT, so the device
     * locale cannot change it, together with the meeting id and the local RTC id. Success clears
     * both flags and emits OnWhiteBoardStateUpdated(false).
     */
    suspend fun stopWhiteboardSharing() {
        val scrStartStop = ScreenShareRequest(
            action = Constant.ScreenShareAction.STOP.name.lowercase(Locale.ROOT),
            lorlaniaId = currentRoom.meetingId,
            participantUri = currentRoom.userWebRtcId,
        )
        jmClientNetwork.stopWhiteboardShare(screenShareRequest = scrStartStop).collect {
            it.doIfSuccess {
                postToUICache {
                    Logger.info(JMClient::class.java.simpleName, WHITEBOARD_STOPPED)
                    currentRoom.isLocalUserSharedWhiteboard = false
                    currentRoom.isAnyOneSharedScreen = false
                }
                jmClientEvent.invokeEvent(OnWhiteBoardStateUpdated(false))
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

    suspend fun stopLiveStream(meetingId: String, liveSteamId: String): Boolean {
        var isSuccess = false
        // The stop flow throws its failure; it is read as an error emission like the others.
        jmClientNetwork.stopLiveStream(liveSteamId, meetingId).catch<Any> { emit(Resource.Error(it)) }.collect { result->
            result
                .doIfSuccess {
                    isSuccess = true
                }.doIfError { throwable ->
                    Logger.error(JMClient::class.java.simpleName, "Failed to stop live stream: ${throwable.message}")
                     invokeCoreSDKError(CoreSDKErrorType.FailToStopLiveStreaming,throwable.message)
                }
        }
        // True once any success has arrived; a later error does not set it back to false.
        return isSuccess
    }

    fun stopLocalVideo(view: View) {
        mediaController.stopLocalVideo(view)
    }

    /**
     * Success clears waitingRoomId; a failure raises FailToStopWaitingRoom and keeps it.
     */
    suspend fun stopWaiting() {
        val meetingId = currentRoom.meetingId
        val waitingRoomId = currentRoom.waitingRoomId
        jmClientNetwork.stopWaiting(meetingId, waitingRoomId).collect { result->
            result
                .doIfSuccess {
                    postToUICache {
                        Logger.info(JMClient::class.java.simpleName, "Updating waitingRoomId Empty")
                        currentRoom.waitingRoomId = ""
                    }
                }.doIfError { throwable ->
                    Logger.error(JMClient::class.java.simpleName, "Failed to stop waiting "+ throwable.stackTraceToString())
                    invokeCoreSDKError(CoreSDKErrorType.FailToStopWaitingRoom,throwable.message)
                }
        }
    }

    /**
     * Each map value is passed as the muted argument. An exception on any entry ends the loop, and
     * it is only printed.
     */
    fun subScribeVideoStream(videoSubscribeMap: Map<String, Boolean>) {
        try {
            videoSubscribeMap.forEach { (key, subscribe) ->
                Logger.info("JMClient", "subScribeVideoStream : $key - subscribe $subscribe")
                mediaController.muteUnmuteUserVideoStream(
                    uid = key,
                    muted = subscribe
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

    /**
     * Clears the private thread id, so paging goes back to the group thread, but the display list
     * is left as it is.
     */
    fun switchToAnotherChatScreen() {
        Logger.debug("JMClient", "switchToAnotherChatScreen called")
        currentRoom.privateChatThreadId = ""
    }

    /**
     * The first local participant must exist and be a JMMeetingUser. Audience members and
     * audio-only mode get a toast, and the audio-only message wins. Otherwise, with nothing
     * shared, the share options are shown; a local whiteboard share is stopped, and failing that
     * the screen share is stopped.
     */
    suspend fun toggleScreenShare(isAudioOnly: Boolean) {
        val isSpeaker = (getCurrentMeeting().localParticipant.get(0) as JMMeetingUser).participantType == "speaker"
        if (!isSpeaker || isAudioOnly) {
            jmClientEvent.invokeEvent(
                ShowToastMessage(
                    if (isAudioOnly) "Screen share is not supported in Audio only mode."
                    else "Screen share is not supported in audience mode."
                )
            )
        } else {
            if (isLocalUserSharedWhiteBoard().not() && isCurrentUserScreenSharing.not()) {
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
     * Only a success that carries a StreamResponse sets the result. A failure raises
     * FailToUpdateLiveStreaming and leaves it null.
     */
    suspend fun updateLiveStream(streamId: String, request: CreateLiveStreamRequest): StreamResponse? {
        var streamData: StreamResponse? = null
        jmClientNetwork.updateLiveStream(
            liveStreamId = streamId,
            createLiveStreamRequest = request
        ).asResult().collect { result->
            if (result.isSuccess) {
                (result.getOrNull() as? StreamResponse)?.let { streamData = it }
            } else {
                invokeCoreSDKError(CoreSDKErrorType.FailToUpdateLiveStreaming, result.exceptionOrNull()?.message)
            }
        }
        return streamData
    }

    /**
     * The Int overload maps its codes onto this one.
     */
    fun setAudioDeviceType(deviceType: DEVICETYPE) {
        mediaController.setDevice(JMMediaDevice(deviceType))
    }
}
