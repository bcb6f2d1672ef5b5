/*
 * Carries out host and participant controls for a meeting by pairing server calls on
 * ParticipantControlsRepository with short signalling strings sent to other participants. Each
 * signalling method goes through sendChannelMessage, which wraps the string in a JMRtmMessage and
 * maps it to a ConferenceMessage. It then routes it to MessageService for MediaEngine.AGORA or to
 * MediaController for MediaEngine.JMMEDIA, either publicly or privately to one target; sendMessage
 * routes a ready-made ConferenceMessage the same way. The engine and controller are shared state
 * written only by setEngine, so setEngine must run before any send, or the lateinit read throws.
 * The actions that return Flow<Result<Boolean>> call the repository only when collected and send
 * their signal only after a Success.
 */
package com.lorlania.core.mediaEngine.hostcontroller

import com.lorlania.core.log.Logger
import com.lorlania.core.main.JMCurrentRoom
import com.lorlania.core.main.MediaEngine
import com.lorlania.core.main.models.JMMeetingUser
import com.lorlania.core.mediaEngine.conference.message.MessageService
import com.lorlania.core.mediaEngine.conference.message.event.ConferenceMessageShareEvent
import com.lorlania.core.mediaEngine.conference.model.ConferenceMessage
import com.lorlania.core.mediaEngine.conference.model.JMRtmMessage
import com.lorlania.core.mediaEngine.conference.model.mapToConferenceMessage
import com.lorlania.core.mediaEngine.mediacontroller.MediaController
import com.lorlania.core.network.Resource
import com.lorlania.core.network.api.hostcontroller.ParticipantControlsRepository
import com.lorlania.core.network.api.hostcontroller.model.AddRemoveCoHostStatusRequest
import com.lorlania.core.network.api.hostcontroller.model.AllCameraStatusRequest
import com.lorlania.core.shareevent.SharedEventFlow

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.withContext

import okhttp3.internal.immutableListOf

/**
 * The constructor is internal, so instances can only be built inside this module. The
 * SharedEventFlow is only exposed through channelMessageSharedFlowEventCollector, and nothing in
 * this class emits into it.
 */
class DefaultParticipantControlManager internal constructor(
    private val participantControlsRepository: ParticipantControlsRepository,
    private val messageService: MessageService,
    private val channelMessageSharedFlowEvent: SharedEventFlow<ConferenceMessageShareEvent>
) : ParticipantControlManager {

    /**
     * Selects the routing branch in sendMessage and sendChannelMessage. An engine other than AGORA
     * or JMMEDIA turns every send into a silent no-op.
     */
    private lateinit var mMediaEngine: MediaEngine
    /**
     * Read only on the JMMEDIA branches, but always assigned together with mMediaEngine in
     * setEngine.
     */
    private lateinit var mMediaController: MediaController

    /**
     * The signal goes out as a private message before the server is told, and it is sent whatever
     * the server answers. Both steps identify the user by remoteUser.uid.
     */
    override suspend fun onParticipantTypeChanged(
        remoteUser: JMMeetingUser,
        room: JMCurrentRoom,
        isDemoteRequest: Boolean
    ) {
        if (isDemoteRequest) {
            sendChannelMessage(
                remoteUser,
                room,
                "HOSTSTASDDAHJDKDMNASBMADASHW@DOWNGRADE_PARTICIPANT",
                false
            )
        } else {
            sendChannelMessage(
                remoteUser,
                room,
                "HOSTSTASDDAHJDKDMNASBMADASHWE@UPGRADE_AUDIENCE",
                false
            )
        }

        // Demote maps to "audience" and anything else to "speaker"; e.g. isDemoteRequest = false
        // sends "speaker" for the single uid in the list.
        val participantType = if (isDemoteRequest) "audience" else "speaker"
        participantControlsRepository.notifyParticipantTypeChanged(
            meetingId = room.meetingId,
            roomId = room.roomID,
            pin = room.meetingPin,
            uid = immutableListOf(remoteUser.uid),
            participantType = participantType
        ).collect {
            // Only errors have an effect, and that effect is a log line. The caller gets no result
            // back, and the signal already sent stays sent.
            when (it) {
                is Resource.Error -> parseErrorMessage(it.error)
                Resource.Loading -> {}
                is Resource.Success -> {}
            }
        }
    }

    /**
     * Chooses the route from the message's type string; any type other than "PublicChat" or
     * "PrivateChat" is dropped.
     */
    override fun sendMessage(conferenceMessage: ConferenceMessage, jmCurrentRoom: JMCurrentRoom) {
        when (conferenceMessage.type) {
            "PublicChat" -> when (mMediaEngine) {
                MediaEngine.AGORA ->
                    messageService.sendChannelMessage(conferenceMessage)
                MediaEngine.JMMEDIA ->
                    mMediaController.broadcastMessage(
                        message = conferenceMessage.toJsonString(),
                        senderId = jmCurrentRoom.userWebRtcId
                    )
                else -> {}
            }
            "PrivateChat" -> when (mMediaEngine) {
                MediaEngine.AGORA ->
                    messageService.sendPrivateMessage(conferenceMessage)
                MediaEngine.JMMEDIA -> {
                    // Without a target URI a private JMMEDIA message has no receiver, so the
                    // method returns without sending. The AGORA branch above passes the message on
                    // without this check.
                    val participantId = conferenceMessage.targetParticipantUri ?: return
                    mMediaController.broadcastMessageToPeer(
                        message = conferenceMessage.toJsonString(),
                        senderId = jmCurrentRoom.userWebRtcId,
                        receiverId = participantId
                    )
                }
                else -> {}
            }
        }
    }

    /**
     * The request is built eagerly, but the repository call happens only when the returned flow is
     * collected, and each collection repeats it.
     */
    override suspend fun addRemoveCoHost(
        remoteUser: JMMeetingUser,
        jmCurrentRoom: JMCurrentRoom,
        isCoHost: Boolean
    ): Flow<Result<Boolean>> {

        // The user id goes into exactly one of the two lists. Granting puts it in coHostsAdded and
        // leaves coHostsRemoved empty, and revoking does the opposite; e.g. isCoHost = false with
        // userId "u1" gives added = [] and removed = ["u1"].
        val adminUids = if (isCoHost) listOf(remoteUser.userId) else emptyList()
        val coHostUid = if (isCoHost) emptyList() else listOf(remoteUser.userId)

        val requestBody = if (isCoHost) {
            AddRemoveCoHostStatusRequest(
                lorlaNiaId = jmCurrentRoom.meetingId,
                roomId = jmCurrentRoom.roomID,
                roomPin = jmCurrentRoom.meetingPin,
                coHostsAdded = adminUids,
                coHostsRemoved = coHostUid
            )
        } else {
            AddRemoveCoHostStatusRequest(
                lorlaNiaId = jmCurrentRoom.meetingId,
                roomId = jmCurrentRoom.roomID,
                roomPin = jmCurrentRoom.meetingPin,
                coHostsAdded = adminUids,
                coHostsRemoved = coHostUid
            )
        }

        return flow {
            participantControlsRepository.addRemoveCoHost(requestBody)
                .collect { handlerResult ->
                    when (handlerResult) {
                        is Resource.Error -> {
                            // Logs the error's message at debug level; that message may be null.
                            Logger.debug(
                                TAG,
                                handlerResult.error.message
                            )
                            emit(
                                Result.failure(
                                    handlerResult.error
                                )
                            )
                            // Returns only from this element's lambda, so the flow keeps
                            // collecting later repository emissions. No signal is sent for an
                            // error.
                            return@collect
                        }
                        // Loading emissions produce no Result for the caller.
                        Resource.Loading -> return@collect
                        is Resource.Success -> { }
                    }
                    // Emitted before the signal is sent. Since emit suspends until the collector
                    // has handled the value, the collector sees the success first.
                    emit(Result.success(true))

                    // send the message to the channel
                    if (isCoHost) {
                        // Sent publicly with hasUidOnly = false, so every participant receives it
                        // and the payload names the user by userId rather than uid.
                        sendChannelMessage(
                            remoteUser = remoteUser,
                            jmCurrentRoom = jmCurrentRoom,
                            message = "COHEGUYGTUYGJHGBMABJIHJKJANMB@COHOST_GRANT",
                            isPublicMessage = true,
                            hasUidOnly = false
                        )
                    } else {
                        sendChannelMessage(
                            remoteUser = remoteUser,
                            jmCurrentRoom = jmCurrentRoom,
                            message = "COHEGUYGTUYGJHGBMABJIHJKJANMB@COHOST_REVOKE",
                            isPublicMessage = true,
                            hasUidOnly = false
                        )
                    }
                }
        }
    }

    /**
     * Hands out the injected flow's events directly; what they carry depends on whoever emits into
     * that SharedEventFlow.
     */
    override fun channelMessageSharedFlowEventCollector() =
        channelMessageSharedFlowEvent.events

    /**
     * Passes the credentials straight to MessageService; the engine is chosen separately, in
     * setEngine.
     */
    override fun configureRtmKit(appId: String, token: String, userId: String, channelId: String) {
        messageService.configureRtmKit(appId, token, userId, channelId)
    }

    override fun declineCameraRequestMessage(
        jmMeetingUser: JMMeetingUser,
        jmCurrentRoom: JMCurrentRoom
    ) {
        // Private, so on JMMEDIA it reaches only jmMeetingUser.uid.
        sendChannelMessage(jmMeetingUser, jmCurrentRoom, "ZFDSRTTOERJJDFBNDNDFMNSDBBG@VIDEO_DECLINE", false)
    }

    override fun declineMicRequestMessage(jmMeetingUser: JMMeetingUser, jmCurrentRoom: JMCurrentRoom) {
        sendChannelMessage(jmMeetingUser, jmCurrentRoom, "ZFDSRTTOERJJDFBNDNDFMNSDBBG@MIC_DECLINE", false)
    }

    override fun hostEndMeetingForAll(jmCurrentRoom: JMCurrentRoom) {
        // With no target user, the payload's target id and name are empty strings and the message
        // goes to everyone.
        sendChannelMessage(null, jmCurrentRoom, "QWEJKQKWEBKJCBXFCJDFKJSDSFDSFDSFDSFDS@ENDCALL", true)
    }

    override fun leaveAndLogout() {
        messageService.leaveAndLogout()
    }

    /**
     * Runs the repository call on Dispatchers.IO. Like onParticipantTypeChanged, it only logs
     * errors, and it sends no signal of its own.
     */
    override suspend fun muteAllParticipantsVideo(
        isMuted: Boolean,
        isHardMute: Boolean,
        currentRoom: JMCurrentRoom
    ) = withContext(Dispatchers.IO) {
        // Positional arguments: meetingId and roomID, then the mute and hard-mute flags as given.
        val participantStatusRequest =
            AllCameraStatusRequest(currentRoom.meetingId, currentRoom.roomID, isMuted, isHardMute)
        participantControlsRepository.softHardMuteUnMuteAllParticipantCamera(participantStatusRequest)
            .collect {
                when (it) {
                    is Resource.Error ->
                        parseErrorMessage(it.error)
                    Resource.Loading -> {
                    }
                    is Resource.Success -> {
                    }
                }
            }
    }

    override fun onHostStartRecording(jmMeetingUser: JMMeetingUser, jmCurrentRoom: JMCurrentRoom) {
        // Public, yet the payload still names jmMeetingUser as the target.
        sendChannelMessage(jmMeetingUser, jmCurrentRoom, "RECSTAHJDKDMNASBMASHWQEQWOECBEIWURGEWFBDSN@START", true)
    }

    override fun onHostStartScreenShare(jmMeetingUser: JMMeetingUser, jmCurrentRoom: JMCurrentRoom) {
        // Sends the whiteboard-start string publicly; onHostStopScreenShare sends the matching
        // whiteboard-stop string.
        sendChannelMessage(jmMeetingUser, jmCurrentRoom, "WHHEGUYGTUYGJHGBMABJIHJKJANRD@START_WHITEBOARD", true)
    }

    override fun onHostStopParticipantScreenShare(
        jmMeetingUser: JMMeetingUser,
        jmCurrentRoom: JMCurrentRoom
    ) {
        // Private to one user, unlike sendScreenShareStarted, which is public and untargeted.
        sendChannelMessage(jmMeetingUser, jmCurrentRoom, "KJHEGUYGTUYGJHGBMABJIHJKJANMB@STOP_SHARE", false)
    }

    override fun onHostStopRecording(jmMeetingUser: JMMeetingUser, jmCurrentRoom: JMCurrentRoom) {
        sendChannelMessage(jmMeetingUser, jmCurrentRoom, "RECSTAHJDKDMNASBMASHWQEQWOECBEIWURGEWFBDSN@STOP", true)
    }

    override fun onHostStopScreenShare(jmMeetingUser: JMMeetingUser, jmCurrentRoom: JMCurrentRoom) {
        sendChannelMessage(jmMeetingUser, jmCurrentRoom, "WHHEGUYGTUYGJHGBMABJIHJKJANRD@STOP_WHITEBOARD", true)
    }

    override suspend fun onLockUnlockMeeting(
        isLockMeeting: Boolean,
        jmCurrentRoom: JMCurrentRoom,
        historyId: String
    ): Flow<Result<Boolean>> {
        // Uses the same collect pattern as addRemoveCoHost. Error emits a failure and moves on,
        // Loading is ignored, and Success emits true, then broadcasts the lock or unlock string
        // with no target.
        return flow {
            // Only roomID is taken from the room; historyId is passed through as given.
            participantControlsRepository.lockUnlockMeeting(
                isLockMeeting,
                historyId,
                jmCurrentRoom.roomID
            ).collect { handlerResult ->
                when (handlerResult) {
                    is Resource.Error -> {
                        emit(Result.failure(handlerResult.error))
                        return@collect
                    }
                    Resource.Loading -> return@collect
                    is Resource.Success -> { }
                }
                emit(Result.success(true))
                if (isLockMeeting)
                    sendChannelMessage(null, jmCurrentRoom, "ASFSDFASIJOIIKIJINBNMBLESIFJDBHHJRBMBNXXZC@LOCK", true)
                else
                    sendChannelMessage(null, jmCurrentRoom, "POIYGNSGJLEGTBSKDBPEBHFTEKSSALND@UNLOCK", true)
            }
        }
    }

    override suspend fun removeParticipant(
        remoteUser: JMMeetingUser,
        jmCurrentRoom: JMCurrentRoom
    ): Flow<Result<Boolean>> {
        return flow {
            participantControlsRepository.removeParticipant(
                meetingId = jmCurrentRoom.meetingId,
                uid = remoteUser.uid
            ).collect { handlerResult ->
                when (handlerResult) {
                    is Resource.Error -> {
                        // On error the failure is emitted and logged, and no signal is sent. No
                        // early return is needed, because each branch of the when handles its own
                        // case.
                        emit(Result.failure(handlerResult.error))
                        parseErrorMessage(handlerResult.error)
                    }
                    Resource.Loading -> {
                    }
                    is Resource.Success -> {
                        // After a success, the removed user gets a private signal targeted by uid,
                        // the same id the server call used.
                        emit(Result.success(true))
                        sendChannelMessage(
                            remoteUser,
                            jmCurrentRoom,
                            "BODSRTTOERJJDFBNDJKSFBNDFMNSDBBGNBRYERQW@END",
                            false
                        )
                    }
                }
            }
        }
    }

    // Builds the RTM message and sends it over the engine selected in setEngine
    private fun sendChannelMessage(
        remoteUser: JMMeetingUser? = null,
        jmCurrentRoom: JMCurrentRoom,
        message: String,
        isPublicMessage: Boolean,
        screenShareStreamType: String? = null,
        hasUidOnly: Boolean = true
    ) {
        // This flag picks both the type string stored in the payload and the route below. These
        // are the same literals sendMessage matches on.
        val messageType = if (isPublicMessage) "PublicChat" else "PrivateChat"

        // targetParticipantId is uid when hasUidOnly is true, userId when it is false, and "" when
        // remoteUser is null; the elvis applies inside each branch. targetHostUserId repeats the
        // sender's guestUserId, and reactionType carries screenShareStreamType.
        val rtmMessage =
            JMRtmMessage(
                messageType = messageType,
                message = message,
                senderParticipantId = jmCurrentRoom.userWebRtcId,
                senderName = jmCurrentRoom.userDisplayName,
                senderUserId = jmCurrentRoom.guestUserId,
                targetParticipantId = if (hasUidOnly) remoteUser?.uid ?: "" else remoteUser?.userId ?: "",
                targetParticipantName = remoteUser?.displayName ?: "",
                targetHostUserId = jmCurrentRoom.guestUserId,
                reactionType = screenShareStreamType,
                agoraShareUid = jmCurrentRoom.screenShareAgoraUid
            )
        val conferenceMessage = rtmMessage.mapToConferenceMessage()
        when (mMediaEngine) {
            // Only the mapped message is handed to MessageService; remoteUser is not passed
            // separately on this route.
            MediaEngine.AGORA -> {
                if (isPublicMessage) {
                    messageService.sendChannelMessage(conferenceMessage)
                } else {
                    messageService.sendPrivateMessage(conferenceMessage)
                }
            }
            MediaEngine.JMMEDIA -> {
                if (isPublicMessage) {
                    mMediaController.broadcastMessage(
                        message = conferenceMessage.toJsonString(),
                        senderId = jmCurrentRoom.userWebRtcId
                    )
                } else {
                    // The peer receiver is always remoteUser.uid, even when hasUidOnly put userId
                    // into the payload. With no remoteUser, a private JMMEDIA message is not sent
                    // at all.
                    remoteUser?.uid?.let { uri ->
                        mMediaController.broadcastMessageToPeer(
                            message = conferenceMessage.toJsonString(),
                            senderId = jmCurrentRoom.userWebRtcId,
                            receiverId = uri
                        )
                    }
                }
            }
            else -> {
                // Do nothing
            }
        }
    }

    /**
     * Sets both lateinit fields at once; calling it again switches the route for all later sends.
     */
    override fun setEngine(sdkMediaEngine: MediaEngine, mediaController: MediaController) {
        mMediaEngine = sdkMediaEngine
        mMediaController = mediaController
    }

    /**
     * Unlike addRemoveCoHost, this makes no server call. It sends the grant or revoke string
     * privately to remoteUser, targeted by uid.
     */
    override fun sendAddOrRemoveParticipantRtmMessage(
        remoteUser: JMMeetingUser,
        jmCurrentRoom: JMCurrentRoom,
        grantCoho: Boolean
    ) {
        sendChannelMessage(
            remoteUser,
            jmCurrentRoom,
            if (grantCoho) "COHEGUYGTUYGJHGBMABJIHJKJANMB@COHOST_GRANT" else "COHEGUYGTUYGJHGBMABJIHJKJANMB@COHOST_REVOKE",
            false
        )
    }

    override fun sendChatEmojiReaction(reactionType: String, jmCurrentRoom: JMCurrentRoom) {
        // The reaction travels in the payload's reactionType field through the
        // screenShareStreamType parameter, while the message string stays fixed.
        sendChannelMessage(
            null,
            jmCurrentRoom,
            "PEERVGHSVXHSGVGPQRJHBSOUYSDQ@REACTION_SHARE",
            true,
            reactionType
        )
    }

    override fun sendHandRaiseRtmMessage(handRaise: Boolean, jmCurrentRoom: JMCurrentRoom) {
        // Lowering one's own hand reuses the string that sendLowerParticipantHandRtmMessage sends,
        // but publicly and with no target.
        sendChannelMessage(
            null,
            jmCurrentRoom,
            if (handRaise) "QSGXVGHSVXHSGVGVSDJHBSOUYIUY@HAND_RAISE" else "QSGXVGHSVXHSGVGVSDJHBSOUYIUY@HOST_LOWER_HAND",
            true
        )
    }

    override fun sendHardMuteRtmMessage(isMuteRequest: Boolean, jmCurrentRoom: JMCurrentRoom) {
        // Public and untargeted, so the whole room receives it; no server call is made here.
        sendChannelMessage(
            null,
            jmCurrentRoom,
            if (isMuteRequest) "SAGHKGHJAGJHGAYWTYDTDUY@FORCE_HARD_MUTE" else "SAGHKGHJAGJHGAYWTYDTDUY@FORCE_HARD_UNMUTE",
            true
        )
    }

    override fun sendLowerAllHandsRtmMessage(jmCurrentRoom: JMCurrentRoom) {
        // One public message covers every participant.
        sendChannelMessage(
            null,
            jmCurrentRoom,
            "QSGXVGHSVXHSGVGVSDJHBSOUYIUY@LOWER_ALL_HANDS",
            true
        )
    }

    override fun sendLowerParticipantHandRtmMessage(
        remoteUser: JMMeetingUser,
        jmCurrentRoom: JMCurrentRoom
    ) {
        // Private to remoteUser, targeted by uid.
        sendChannelMessage(
            remoteUser,
            jmCurrentRoom,
            "QSGXVGHSVXHSGVGVSDJHBSOUYIUY@HOST_LOWER_HAND",
            false
        )
    }

    override fun sendMuteParticipantsAudioRtmMessage(
        remoteUser: JMMeetingUser,
        isMuteRequest: Boolean,
        jmCurrentRoom: JMCurrentRoom
    ) {
        // A mute request sends the string ending in STOP, and an unmute request sends the one
        // ending in START.
        sendChannelMessage(
            remoteUser,
            jmCurrentRoom,
            if (isMuteRequest) "ZFDSRTTOERJJDFBNDJKSFBNDFMNSDBBGNAERQW@STOP" else "ZFDSRTTOERJJDFBNDJKSFBNDFMNSDBBGNAERQW@START",
            false
        )
    }

    override fun sendMuteParticipantsVideoRtmMessage(
        remoteUser: JMMeetingUser,
        isMuteRequest: Boolean,
        jmCurrentRoom: JMCurrentRoom
    ) {
        // Same STOP/START mapping as the audio variant, using a different string family.
        sendChannelMessage(
            remoteUser,
            jmCurrentRoom,
            if (isMuteRequest) "MOKMJBNJDCBDSNFBSDFMNDSBFNMASDEIWEHDSA@STOP" else "MOKMJBNJDCBDSNFBSDFMNDSBFNMASDEIWEHDSA@START",
            false
        )
    }

    override fun sendScreenShareStarted(jmCurrentRoom: JMCurrentRoom) {
        // Public with no target, unlike onHostStopParticipantScreenShare.
        sendChannelMessage(null, jmCurrentRoom, "KJHEGUYGTUYGJHGBMABJIHJKJANMB@START_SHARE", true)
    }

    override fun sendSoftMuteRtmMessage(isMuteRequest: Boolean, jmCurrentRoom: JMCurrentRoom) {
        // Public and untargeted, in contrast to the per-user mute messages.
        sendChannelMessage(
            null,
            jmCurrentRoom,
            if (isMuteRequest) "CVXVFGRGKMWQEWQIEJUIIOIQWEJOIQWJEOIJQWIEJQ@STOP" else "CVXVFGRGKMWQEWQIEJUIIOIQWEJOIQWJEOIJQWIEJQ@START",
            true
        )
    }

    override fun sendWhiteBoardStopped(remoteUser: JMMeetingUser, jmCurrentRoom: JMCurrentRoom) {
        // Same string as onHostStopScreenShare and also public, but here remoteUser's uid and name
        // fill the payload's target fields.
        sendChannelMessage(
            remoteUser,
            jmCurrentRoom,
            "WHHEGUYGTUYGJHGBMABJIHJKJANRD@STOP_WHITEBOARD",
            true
        )
    }

    /**
     * Logs the throwable at error level under TAG and returns its message, which can be null.
     */
    private fun parseErrorMessage(e: Throwable): String? {
        Logger.error(TAG, "Failure ${e.fillInStackTrace()}")
        return e.message
    }

    companion object {
        /**
         * Tag used by every Logger call in this class.
         */
        private const val TAG = "DefaultParticipantControlManager"
    }
}
