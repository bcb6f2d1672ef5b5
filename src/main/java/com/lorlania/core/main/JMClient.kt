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
import app.coroutines.i0_2

@Suppress("TooManyFunctions", "MaxLineLength", "ktlint")
class JMClient(
    private val participantUpdateEventFlow: SharedEventFlow<ParticipantUpdateEvent>,
    private val participantController: ParticipantControlManager,
    val mediaController: MediaController,
    val jmClientEvent: SharedEventFlow<JmClientEvent>,
    val jmClientNetwork: JMClientNetwork,
    private val webSocketManager: WebSocketManager,
    private val context: Context,
    private val audioWrapperManager: AudioManagerWrapper
) {

    companion object {
        const val TAG = "JMClient"
    }

    private lateinit var sdkMediaEngine: MediaEngine
    private var isRtmSetUp = false
    private var isLorlaNiaUser = false
    private var statusSendingJob: i0_2? = null
    /**
     * The callback reads the lateinit screenShareManager, so that property must be assigned before
     * this room asks to stop a share, or the call throws UninitializedPropertyAccessException.
     */
    var currentRoom = JMCurrentRoom {
        screenShareManager.requestStopShare()
    }
    lateinit var screenShareManager: ScreenShareManager

    private var participantUpdateJob: Job? = null
    private var chatMessageJob: Job? = null
    private var agoraSharedEventJob: Job? = null
    private var jmMediaSharedEventJob: Job? = null
    private var jMMediaMessageSharedEventFlowJob: Job? = null
    private var screenShareManagerJob: Job? = null
    private var screenShareEventFlowJob: Job? = null
    private var messageSharedFlowJob: Job? = null
    private var headsetStateChangedEventJob: Job? = null

    val preferenceHelper = CoreApplication.preferencesModule.preferenceHelper

    private var channelScreenSharedFlowEvent = SharedEventFlow<ScreenShareEvent>()
    var isLoggedIn: Boolean = false
    var userRole: JMUserRole = Speaker
    private val _state = MutableStateFlow(ChatScreenState())
    val state: StateFlow<ChatScreenState> = _state.asStateFlow()
    /**
     * A plain Job is used rather than a SupervisorJob, so one failing child coroutine cancels
     * every coroutine in this scope.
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

    private var token = ""
    private var localUserId = ""
    var isCustomizedForLorlaNia = false

    private val paginator = DefaultPaginator(
        initialKey = _state.value.offset,
        onLoadUpdated = {
            _state.value = state.value.copy(isLoading = it)
        },
        onRequest = {
            if (currentRoom.privateChatThreadId != "") {
                /**Reaching out to get private chat paginated messages */
                Logger.debug(TAG, "privateChatThreadId: " + currentRoom.privateChatThreadId)

                // Private chat pages are offset by mainMessageList size, group pages by
                // displayChatList size.
                jmClientNetwork.getPrivateChatThreadMessages(
                    state.value.mainMessageList.size,
                    currentRoom.privateChatThreadId
                )
            } else {
                /**Reaching out to get GROUP chat paginated messages*/
                Logger.debug(TAG, "GroupChatThreadId: " + currentRoom.chatThreadId)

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
                    // Both lists are changed in place before copy, so the new state shares the
                    // same list instances. When chatMessages is null, nothing changes and
                    // endReached stays as it was.
                    currentState.displayChatList.addAll(it)

                    currentState.copy(
                        endReached = !items.isMoreAvailable
                    )
                }
            }
        }
    )

    private suspend fun OnParticipantLeftSpeakerMode() {
        jmClientEvent.invokeEvent(OnParticipantMovedToAudience(getJMMeeting(currentRoom)))
    }

    private suspend fun checkForScreenShareUser(uid: String) {
        // uid "42" gives "JMMEDIASHAREID42". The RTC participant is always removed, but the leave
        // event fires only if the room still lists that id.
        val screenShareUserId = "JMMEDIASHAREID$uid"
        mediaController.removeRtcParticipant(screenShareUserId)
        val user = currentRoom.getParticipantById(
            screenShareUserId
        ) ?: return
        currentRoom.removeParticipant(screenShareUserId)
        jmClientEvent.invokeEvent(OnRemoteUserLeftMeeting(getJMMeeting(currentRoom), user, false))
    }

    private fun configRtmEngine() {
        participantController.configureRtmKit(
            appId = currentRoom.webRtcAppId,
            rtmToken = currentRoom.userWebRtmToken,
            rtmUserChannelId = currentRoom.userWebRtcId,
            rtmPublicChannelId = currentRoom.roomID
        )
    }

    suspend fun getRoomDetailsResult(
        jmJoinMeetingData: JMJoinMeetingData,
        flowToCheck: String? = null,
        callBack: (Result<JMCurrentRoom>) -> Unit
    ) {
        // The request carries the device id of the room held before this call. The new room takes
        // its device id from jmJoinMeetingData.
        jmClientNetwork.getRoomDetails(
            CreateRoomRequestWithPin(
                meetingId = jmJoinMeetingData.meetingId,
                meetingPin = jmJoinMeetingData.meetingPin,
                displayName = jmJoinMeetingData.displayName,
                guestUserId = preferenceHelper.getGuestUserId()
            ),
            currentRoom.deviceId,
            currentRoom
        )
            .collect {
                when (it) {
                    is DataResult.Error -> {
                        // An error without a payload is turned into a generic DisplayError with
                        // UNKNOWN_ERROR_CODE, so the callback always gets a non-null throwable.
                        callBack.invoke(
                            Result.failure(
                                it.error ?: DisplayError(
                                    message = "Something went wrong",
                                    errorCode = UNKNOWN_ERROR_CODE
                                )
                            )
                        )
                    }

                    is DataResult.Exception -> {
                        callBack.invoke(
                            Result.failure(
                                it.error
                            )
                        )
                    }

                    is DataResult.Loading -> {}

                    is DataResult.Success -> {
                        // The whole room object is replaced, so anything holding the previous
                        // instance keeps stale state. A null channel id throws here before the
                        // callback runs, so the caller gets neither success nor failure.
                        currentRoom = JMCurrentRoom(
                            roomID = it.data.channel.id!!,
                            chatThreadId = it.data.user.chatThreads.firstOrNull()?.id,
                            token = it.data.token,
                            userId = it.data.user.id,
                            hostId = it.data.host.id,
                            hostName = it.data.privilegedUser?.guestUserDetails?.displayName
                                ?: it.data.privilegedUser?.userInfo?.displayName ?: "",
                            deviceId = jmJoinMeetingData.deviceId,
                            lockData = mutableStateOf(
                                JMLockData(
                                    isMeetingLocked = it.data.channel.isLocked ?: false,
                                    allowChatForViewers = it.data.channel.chatTypes?.viewer?.publicChat
                                        ?: true,
                                    allowViewersPrivateChat = it.data.channel.chatTypes?.viewer?.privateChat
                                        ?: false,
                                    allowSelfHandUnMute = it.data.channel.isSelfHandUnMuteEnable?:false
                                )
                            ),
                            userName = jmJoinMeetingData.displayName,
                            currentRole = mutableStateOf(it.data.user.role),
                            webRtcAppId = it.data.appId,
                            userWebRtcId = it.data.userWebId,
                            userWebRtmToken = it.data.userWebRtmToken,
                            isUserInWaitingList = mutableStateOf(false),
                            shiftToScreenShareMode = {
                                screenShareManager.requestStopShare()
                            }
                        )
                        // This must follow the replacement above, because the RTM configuration
                        // reads the new room's app id, token and channel ids.
                        configRtmEngine()
                        currentRoom.isInternetSocketEstablished = true

                        // Success is reported before participants, the socket, media and chat are
                        // set up, so the caller must not assume they are ready.
                        callBack.invoke(Result.success(currentRoom))

                        getParticipants(currentRoom.roomID, isLogDataEnable = false)

                        // Either id being null throws here, after success has already been
                        // reported.
                        jmClientNetwork.establishSocketConnection(
                            currentRoom.userId!!,
                            currentRoom.roomID!!,
                            currentRoom.currentRole.value
                        )

                        configNetworkFlow()

                        // A user who is not logged in waits for acceptance, then 2 s more, before
                        // media starts. A logged-in spectator takes the spectator join path
                        // instead.
                        if (!isMySelfLoggedIn()) {
                            waitForAcceptance()
                            delay(2000)
                        } else {
                            if (currentRoom.currentRole.value == JMUserRole.Spectator) {
                                onSpectatorJoined()
                            }
                        }
                        // The viewer flag is true only when the channel's media config has
                        // publishMedia "audience". A missing config counts as not a viewer.
                        initializeAgora(
                            viewer = it.data.channel != null && it.data.channel.config?.media !== null && it.data.channel.config.media.publishMedia == "audience"
                        )
                        currentRoom.isAgoraConnectionEstablished = true
                        preferenceHelper.saveRoomUserId(localUserId)
                        if (!isCustomizedForLorlaNia) {
                            currentRoom.screenShareRequestApproved()
                        }
                        // A viewer or spectator coming back after a connection error rejoins the
                        // remote screen share after 1 s and clears the error flag. Everyone else
                        // joins speaker mode and loads chat.
                        if (currentRoom.isViewerOrSpectator() && _state.value.connectionError) {
                            delay(1000)
                            jmRemoteScreenShareJoin(it.data.channel.streamId)
                            _state.update {
                                it.copy(connectionError = false)
                            }
                        } else {
                            onParticipantJoinSpeakerMode()
                            getChatThreadMessages()
                            if (_state.value.isMessageLoadingAtFirstTime)
                                getUpDatedChatThreadMessages()
                        }
                        initializeSdkMediaEngine()
                        startHeadsetStateChangeListener()
                    }
                }
            }
    }

}
