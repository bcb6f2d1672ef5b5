/*
 * Wraps the meeting client's repository calls into cold flows that turn each Resource into a
 * simpler result. The calls cover guest login, room details, waiting-room polling, connection
 * status, host controls, chat, screen and whiteboard sharing, recording and live streams. Most
 * methods build their request body from a JMCurrentRoom as soon as they are called, and the
 * returned flow makes the repository call only when collected. On Success the flow emits true or
 * the payload and ignores Loading. On Error, some flows throw GeneralException and others emit the
 * Resource.Error itself for the collector to inspect. Several calls write results back into the
 * shared JMCurrentRoom or into preferences and publish JmClientEvent values, so a request that
 * reads userWebRtcId or currentParticipantType needs a completed doGuestLogin first.
 */
package com.lorlania.core.main

import com.google.gson.Gson
import com.lorlania.core.CoreApplication
import com.lorlania.core.log.Logger
import com.lorlania.core.network.Resource
import com.lorlania.core.main.event.JmClientEvent
import com.lorlania.core.network.api.authentication.AuthenticationRepository
import com.lorlania.core.network.api.authentication.model.CreateGuestLoginRequest
import com.lorlania.core.network.api.chat.ChatMessageRepository
import com.lorlania.core.network.api.chat.model.GetChatThreadRequest
import com.lorlania.core.network.api.chat.model.PrivateChatThreadRequest
import com.lorlania.core.network.api.chat.model.SendChatMessage
import com.lorlania.core.network.api.hostcontroller.ParticipantControlsRepository
import com.lorlania.core.network.api.hostcontroller.model.AddRemoveCoHostStatusRequest
import com.lorlania.core.network.api.hostcontroller.model.AllHandsStatusRequest
import com.lorlania.core.network.api.hostcontroller.model.AllMicStatusRequest
import com.lorlania.core.network.api.hostcontroller.model.HandRaiseStatusRequest
import com.lorlania.core.network.api.livestreaming.LiveStreamingRepository
import com.lorlania.core.network.api.livestreaming.model.CreateLiveStreamRequest
import com.lorlania.core.network.api.livestreaming.model.EnableLiveStreamRequest
import com.lorlania.core.network.api.participants.ParticipantRepository
import com.lorlania.core.network.api.participants.model.CameraStatusRequest
import com.lorlania.core.network.api.participants.model.ConnectionStatus
import com.lorlania.core.network.api.participants.model.CreateRoomRequestWithPin
import com.lorlania.core.network.api.participants.model.FetchCurrentParticipant
import com.lorlania.core.network.api.participants.model.JoinCallRequest
import com.lorlania.core.network.api.participants.model.JoinCallRequestInfo
import com.lorlania.core.network.api.participants.model.LeaveMeetingRequest
import com.lorlania.core.network.api.participants.model.MicStatusRequest
import com.lorlania.core.network.api.participants.model.ParticipantConnectionStatusRequestBody
import com.lorlania.core.network.api.participants.model.WaitingStopRoomRequest
import com.lorlania.core.network.api.recording.RecordingRepository
import com.lorlania.core.network.api.recording.model.RecordingRequest
import com.lorlania.core.network.api.screenshare.ScreenShareRepository
import com.lorlania.core.network.api.screenshare.model.ScreenShareRequest
import com.lorlania.core.shareevent.SharedEventFlow
import com.lorlania.core.utils.preferences.PreferenceHelper
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.flow
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.RequestBody.Companion.toRequestBody

/**
 * Keeps no meeting state of its own: each call reads and mutates the JMCurrentRoom it is given,
 * and jmClientEvent is the sink through which room changes such as waiting-room exit, bottom-bar
 * refresh, logout and stream unpinning are announced.
 */
class JMClientNetwork(internal val jmClientEvent: SharedEventFlow<JmClientEvent>) {

    /**
     * These properties are resolved from CoreApplication's modules when the instance is
     * constructed, so those modules must already be initialised at that point.
     */
    val preferenceHelper: PreferenceHelper = CoreApplication.preferencesModule.preferenceHelper
    private val authenticationRepository: AuthenticationRepository =
        CoreApplication.repositoryModule.authenticationRepository
    val participantRepository: ParticipantRepository = CoreApplication.repositoryModule.participantRepository
    private val participantControlsRepository: ParticipantControlsRepository =
        CoreApplication.repositoryModule.participantControlsRepository
    private val chatMessageRepository: ChatMessageRepository = CoreApplication.repositoryModule.chatMessageRepository
    private val provideScreenShareRepository: ScreenShareRepository =
        CoreApplication.repositoryModule.screenShareRepository
    private val recordingRepository: RecordingRepository = CoreApplication.repositoryModule.recordingRepository
    private val liveStreamingRepository: LiveStreamingRepository =
        CoreApplication.repositoryModule.liveStreamingRepository

    /**
     * The returned flow emits only Resource.Error values. Admission is signalled by the flow
     * completing and by the WaitingRoomStatus event. The room is mapped with currentRoom.meetingId
     * as its lorlaNiaID, and the request passes false where getRoomDetails below passes true.
     */
    internal suspend fun checkForWaitingRoom(
        deviceId: String,
        createRoomRequestWithPin: CreateRoomRequestWithPin,
        currentRoom: JMCurrentRoom
    ) = flow {
        // Polling ends at the first successful response that leaves the user out of the waiting
        // room; while the room still shows a waiting room it goes on. After an error, the wait is
        // 2.5 s inside the error branch plus 2.5 s at the end of the loop, so retries come 5 s
        // apart. After the last success, the loop still waits the final 2.5 s before the flow
        // completes.
        var didRoomGetAdmitted = false

        // Polls the room details every 2.5 s until a successful response finds the user admitted
        while (!didRoomGetAdmitted) {
            participantRepository.getRoomDetails(deviceId, createRoomRequestWithPin, false).collect {
                when (it) {
                    is Resource.Success -> {
                        // When the response carries no room info, nothing here runs and the flag
                        // below is recomputed from the unchanged isInWaitingRoom. For example,
                        // with isInWaitingRoom false, an empty success still ends polling.
                        it.data?.getRoomDetails()?.let { info ->
                            val roomInfo =
                                RoomDetails.mapRoomDetails(roomInfo = info, lorlaNiaID = currentRoom.meetingId)

                            // There are three cases. If the room shows a waiting room, the user is
                            // marked as waiting. If it does not and the user was waiting, the user
                            // is moved out. If it does not and the user was never waiting, the
                            // state is left as is.
                            if (!roomInfo.showWaitingRoom) {
                                // The connected status is posted before the flag is cleared. If
                                // that post throws a GeneralException for an error outside its
                                // tolerated set, the exception leaves this flow, and the flag and
                                // event below are never reached.
                                if (currentRoom.isInWaitingRoom) {
                                    //send status from here itself and then set it to false
                                    postUserRoomConnectionStatus(
                                        true,
                                        jmCurrentRoom = currentRoom
                                    ).collect { }

                                    // Clearing the flag here is what makes the next assignment set
                                    // didRoomGetAdmitted to true and stop the loop.
                                    currentRoom.isInWaitingRoom = false

                                    // This event fires once per exit from the waiting room,
                                    // because the flag was true just before and is now false.
                                    jmClientEvent.invokeEvent(JmClientEvent.WaitingRoomStatus(1, currentRoom))
                                } else {
                                    // The user was already out of the waiting room, so nothing is
                                    // posted or announced, and the check below ends polling.
                                    return@let
                                }
                            } else {
                                // Setting the flag keeps the loop running, and it also makes a
                                // later admission take the branch above that posts the connected
                                // status.
                                currentRoom.isInWaitingRoom = true
                            }
                        }

                        // This is recomputed after every success, so a single response showing the
                        // user as waiting puts polling back on until a later response clears it.
                        didRoomGetAdmitted = !currentRoom.isInWaitingRoom
                    }
                    is Resource.Error -> {
                        // An error does not change the loop condition, so errors are passed to the
                        // collector and polling continues for as long as they keep coming.
                        emit(it)
                        delay(2500)
                    }
                    Resource.Loading -> {

                    }
                }
            }

            delay(2500)
        }
    }

    /**
     * The request body is a snapshot of the room fields at call time; later changes to
     * jmCurrentRoom do not reach a flow that was already built. When isNeedToSendMuteStatus is
     * true, the hand, mic and camera fields are sent as null, while screen sharing and participant
     * type are always sent. Mic and camera carry the inverse of the muted flags. For example,
     * isCurrentUserAudioMuted true sends micStatus false.
     */
    suspend fun postUserRoomConnectionStatus(
        isConnected: Boolean = true,
        isNeedToSendMuteStatus: Boolean = false,
        jmCurrentRoom: JMCurrentRoom
    ): Flow<Any> {
        val participantConnectionStatusRequestBody = ParticipantConnectionStatusRequestBody(
            jmCurrentRoom.meetingId,
            jmCurrentRoom.roomID,
            jmCurrentRoom.meetingPin,
            jmCurrentRoom.historyId,
            if (isConnected) {
                // isConnected chooses between the Connected and Disconnected status values;
                // callers that leave the default always report Connected.
                ConnectionStatus.Connected.status
            } else {
                ConnectionStatus.Disconnected.status
            },
            jmCurrentRoom.deviceId,
            "Android",
            participantUri = jmCurrentRoom.userWebRtcId,
            participantId = jmCurrentRoom.userWebRtcId,
            participantName = jmCurrentRoom.userDisplayName,
            isHandRaise =  if (isNeedToSendMuteStatus) null else
                jmCurrentRoom.isCurrentUserHandRaised,
            micStatus = if (isNeedToSendMuteStatus) null else
                !jmCurrentRoom.isCurrentUserAudioMuted,
            cameraStatus = if (isNeedToSendMuteStatus) null else
                !jmCurrentRoom.isCurrentUserVideoMuted,
            isSharingScreen =  jmCurrentRoom.isCurrentUserSharingScreen,
            participantType = jmCurrentRoom.currentParticipantType
        )
        return flow {
            participantRepository.updateConnectionStatusForGuestUser(
                participantConnectionStatusRequest = participantConnectionStatusRequestBody
            ).collect {
                when (it) {
                    is Resource.Success -> {
                        emit(true)
                    }

                    is Resource.Error -> {
                        // The throw happens while the argument to emit is being evaluated, so a
                        // non-tolerated error emits nothing and ends the flow with a
                        // GeneralException. Status 403 or 402, a message containing "User Not in
                        // MeetingRoom", or a message exactly equal to "User Not Found In Room" is
                        // emitted as the error value. Anything else throws. For example, status
                        // null with message "timeout" throws with code 400.
                        emit(
                            if ((it.statusCode == 403) ||
                                (it.statusCode == 402) ||
                                (it.errorMessage.contains("User Not in MeetingRoom")) ||
                                (it.errorMessage == "User Not Found In Room")
                            ) {
                                it
                            } else {
                                throw GeneralException(
                                    errorMessage = it.errorMessage, customErrorCode = it.statusCode
                                        ?: 400
                                )
                            }
                        )
                    }

                    Resource.Loading -> {

                    }
                }
            }
        }
    }

    /**
     * The hand to lower is sent as a one-element list holding lorlaNiaID. Any error, whatever its
     * status, throws a GeneralException that carries only the message.
     */
    suspend fun lowerParticipantHand(
        lorlaNiaID: String,
        jmCurrentRoom: JMCurrentRoom
    ): Flow<Boolean> {
        val handRaiseStatusRequest = HandRaiseStatusRequest(
            jmCurrentRoom.meetingId, jmCurrentRoom.roomID, jmCurrentRoom.meetingPin,
            listOf(lorlaNiaID)
        )
        return flow {
            participantControlsRepository.lowerParticipantHand(
                handRaiseStatusRequest = handRaiseStatusRequest
            ).collect {
                when (it) {
                    is Resource.Success -> {
                        emit(true)
                    }

                    is Resource.Error -> {
                        throw GeneralException(
                            errorMessage = it.errorMessage
                        )
                    }

                    Resource.Loading -> {

                    }
                }
            }
        }
    }

    /**
     * The request carries a fixed true flag and two empty lists, so it does not depend on which
     * participants currently have a raised hand.
     */
    suspend fun lowerAllParticipantHand(jmCurrentRoom: JMCurrentRoom): Flow<Boolean> {
        val allHandsStatusRequest = AllHandsStatusRequest(
            jmCurrentRoom.meetingId, jmCurrentRoom.roomID,
            jmCurrentRoom.meetingPin,
            true, emptyList(),
            emptyList()
        )
        return flow {
            participantControlsRepository.lowerAllParticipantsRaisedHands(
                allHandsStatusRequest = allHandsStatusRequest
            ).collect {
                when (it) {
                    is Resource.Success -> {
                        emit(true)
                    }

                    is Resource.Error -> {
                        throw GeneralException(
                            errorMessage = it.errorMessage
                        )
                    }

                    Resource.Loading -> {

                    }
                }
            }
        }
    }

    /**
     * muteAudio is passed through unchanged here, whereas muteParticipantAudio below sends the
     * inverse.
     */
    suspend fun muteAllParticipantsAudio(
        muteAudio: Boolean,
        shouldRequestToTurnOnAudio: Boolean,
        jmCurrentRoom: JMCurrentRoom
    ): Flow<Boolean> {
        val allMicStatusRequest = AllMicStatusRequest(
            lorlaNiaId = jmCurrentRoom.meetingId,
            roomId = jmCurrentRoom.roomID,
            muteAudio,
            shouldRequestToTurnOnAudio
        )
        return flow {
            participantControlsRepository.muteAllParticipantsAudio(
                allMicStatusRequest = allMicStatusRequest
            ).collect {
                when (it) {
                    is Resource.Success -> {
                        emit(true)
                    }

                    is Resource.Error -> {
                        throw GeneralException(
                            errorMessage = it.errorMessage
                        )
                    }

                    Resource.Loading -> {

                    }
                }
            }
        }
    }

    suspend fun muteParticipantAudio(
        muteeID: String,
        muteAudio: Boolean,
        jmCurrentRoom: JMCurrentRoom
    ): Flow<Boolean> {
        // The flag is inverted. muteAudio true sends audio false.
        val micStatusRequest = MicStatusRequest(
            jmCurrentRoom.meetingId,
            jmCurrentRoom.roomID,
            participantId = muteeID,
            audio = !muteAudio
        )
        return flow {
            participantControlsRepository.muteParticipantMic(
                micStatusRequest = micStatusRequest
            ).collect {
                when (it) {
                    is Resource.Success -> {
                        emit(true)
                    }

                    is Resource.Error -> {
                        throw GeneralException(
                            errorMessage = it.errorMessage
                        )
                    }

                    Resource.Loading -> {

                    }
                }
            }
        }
    }

    suspend fun addOrRemoveCoHost(
        muteeID: String,
        jmCurrentRoom: JMCurrentRoom,
        isCoHost: Boolean
    ): Flow<Boolean> {
        // Exactly one of the two lists holds muteeID. isCoHost true puts it in the first list and
        // leaves the second empty, and false does the reverse. roomID fills both the second and
        // third positions.
        val addRemoveCoHostStatusRequest = AddRemoveCoHostStatusRequest(
            jmCurrentRoom.meetingId, jmCurrentRoom.roomID, jmCurrentRoom.roomID,
            if (isCoHost) listOf(muteeID) else emptyList(),
            if (!isCoHost) listOf(muteeID) else emptyList()
        )
        return flow {
            participantControlsRepository.addOrRemoveCoHost(
                addRemoveCoHostStatusRequest = addRemoveCoHostStatusRequest
            ).collect {
                when (it) {
                    is Resource.Success -> {
                        emit(true)
                    }

                    is Resource.Error -> {
                        throw GeneralException(
                            errorMessage = it.errorMessage
                        )
                    }

                    Resource.Loading -> {

                    }
                }
            }
        }
    }

    suspend fun muteParticipantVideo(
        muteeID: String,
        muteAudio: Boolean,
        jmCurrentRoom: JMCurrentRoom
    ): Flow<Boolean> {
        // Despite its name, muteAudio controls the camera here. muteAudio true sends video false.
        val cameraStatusRequest = CameraStatusRequest(
            jmCurrentRoom.meetingId,
            jmCurrentRoom.roomID,
            participantId = muteeID,
            video = !muteAudio
        )
        return flow {
            participantControlsRepository.muteParticipantCamera(
                cameraStatusRequest = cameraStatusRequest
            ).collect {
                when (it) {
                    is Resource.Success -> {
                        emit(true)
                    }

                    is Resource.Error -> {
                        throw GeneralException(
                            errorMessage = it.errorMessage
                        )
                    }

                    Resource.Loading -> {

                    }
                }
            }
        }
    }

    /**
     * This refreshes the current user's hand, mic and camera state from the server's latest
     * participant list. true is emitted after every success, whether or not the user was found in
     * that list.
     */
    suspend fun getRoomConnectionStatus(currentRoom: JMCurrentRoom): Flow<Boolean> {
        val fetchParticipantsRequestBody = FetchCurrentParticipant(
            lorlaniaId = currentRoom.meetingId,
            roomID = currentRoom.roomID,
            roomPin = currentRoom.meetingPin,
            deviceId = currentRoom.deviceId
        )
        return flow {
            participantRepository.fetchCurrentParticipantsLatest(
                fetchCurrentParticipant = fetchParticipantsRequestBody
            ).collect {
                when (it) {
                    is Resource.Success -> {
                        it.data?.getUserInfoFromLatestParticipants()?.let { userInfo ->
                            currentRoom.isCurrentUserHandRaised = userInfo.isHandRaised
                            currentRoom.isCurrentUserAudioMuted = userInfo.microPhoneStatus?.let { !it }
                                ?: currentRoom.isCurrentUserAudioMuted
                            currentRoom.isCurrentUserVideoMuted = userInfo.cameraStatus?.let { !it }
                                ?: currentRoom.isCurrentUserVideoMuted

                            // The bottom bar refresh is announced only when user info was found,
                            // after all three flags are updated.
                            jmClientEvent.invokeEvent(JmClientEvent.UpdateBottomBar(currentRoom))
                        }
                        emit(true)
                    }

                    is Resource.Error -> {
                        // A missing status code becomes 400, as in the other throwing flows that
                        // forward a code.
                        throw GeneralException(
                            errorMessage = it.errorMessage,
                            customErrorCode = it.statusCode ?: 400
                        )
                    }

                    Resource.Loading -> {

                    }
                }
            }
        }
    }

    /**
     * The repository's flow is returned as is, without the Resource mapping that most other
     * methods apply. The same holds for the private-thread and conversation calls below.
     */
    suspend fun getChatThreadMessages(
        offset: Int
    ) = chatMessageRepository.getChatThreadMessages(offset)

    suspend fun getPrivateChatThreadMessages(
        offset: Int, userID: String
    ) = chatMessageRepository.getPrivateChatThreadMessages(offset, userID)

    /**
     * The payload is emitted as received, so a success without data emits null.
     */
    suspend fun getWhiteboardParticipant(
        lorlaNiaID: String
    ) = flow {
        provideScreenShareRepository.getWhiteboardParticipant(lorlaNiaID).collect {
            when (it) {
                is Resource.Success -> {
                    emit(it.data)
                }

                is Resource.Error -> {
                    throw GeneralException(
                        errorMessage = it.errorMessage, customErrorCode = it.statusCode
                            ?: 400
                    )
                }

                Resource.Loading -> {

                }
            }
        }
    }

    /**
     * chatThreadId is empty until loadChatThread stores one, so calling this first only logs an
     * error and sends no request. The leave call's results are collected and discarded.
     */
    suspend fun leaveChatThread(
        jmCurrentRoom: JMCurrentRoom
    ) = if (jmCurrentRoom.chatThreadId.isEmpty()) {
        Logger.error(TAG, "no ChatThread found")
    } else {
        participantRepository.leaveChatThread(jmCurrentRoom.chatThreadId).collect { }
    }

    /**
     * The configuration payload is emitted as is, null included, and any error throws with its
     * message only.
     */
    suspend fun getConfigurations(
        appVersion: String
    ) = flow {
        authenticationRepository.getAppConfigurationDetails(appVersion).collect {
            when (it) {
                is Resource.Success -> {
                    emit(it.data)
                }

                is Resource.Error -> {
                    throw GeneralException(errorMessage = it.errorMessage)
                }

                Resource.Loading -> {

                }
            }
        }
    }

    /**
     * The room is mapped with createRoomRequestWithPin.extension as its lorlaNiaID and the request
     * passes true, whereas the polling in checkForWaitingRoom uses currentRoom.meetingId and
     * false.
     */
    suspend fun getRoomDetails(
        createRoomRequestWithPin: CreateRoomRequestWithPin, deviceId: String, currentRoom: JMCurrentRoom
    ) = flow<Any> {
        participantRepository.getRoomDetails(
            deviceId, createRoomRequestWithPin, true
        ).collect {
            when (it) {
                is Resource.Success -> {
                    it.data?.getRoomDetails()?.let { info ->
                        val roomInfo =
                            RoomDetails.mapRoomDetails(
                                roomInfo = info,
                                lorlaNiaID = createRoomRequestWithPin.extension
                            )

                        // A null defaultAllowBlock leaves isInRemoveFromList unchanged, and any
                        // other value sets it to the inverse. For example, defaultAllowBlock true
                        // sets it to false.
                        info.defaultAllowBlock?.let { currentRoom.isInRemoveFromList = !it }

                        // This flag is what checkForWaitingRoom later reads. If it is set true
                        // here, an eventual admission there posts the connected status and sends
                        // WaitingRoomStatus.
                        currentRoom.isInWaitingRoom = roomInfo.showWaitingRoom
                    }

                    // The response is emitted even when it has no room info, in which case the
                    // room state is left untouched.
                    emit(it.data ?: true)
                }

                is Resource.Error -> {
                    // Errors are emitted rather than thrown, so the collector receives either the
                    // room payload, true, or a Resource.Error.
                    emit(it)
                }
                Resource.Loading -> {

                }
            }
        }
    }

    /**
     * An empty refreshToken is sent as a null hostToken, and null stays null. Only a non-empty
     * token reaches the request.
     */
    suspend fun doGuestLogin(
        refreshToken: String?, currentRoom: JMCurrentRoom
    ): Flow<Any> {
        val createGuestLoginRequest = CreateGuestLoginRequest(
            currentRoom.meetingId,
            currentRoom.roomID,
            currentRoom.meetingPin,
            currentRoom.userDisplayName,
            hostToken = if (refreshToken != null && refreshToken.isEmpty()) null else refreshToken,
            deviceId = currentRoom.deviceId
        )
        return flow {
            authenticationRepository.guestLogin(
                createGuestLoginRequest = createGuestLoginRequest
            ).collect {
                when (it) {
                    is Resource.Success -> {
                        // A success with null data emits nothing, so the flow completes without a
                        // value and no room or preference state changes.
                        it.data?.let { data ->
                            currentRoom.userWebRtcId = data.getMessageToken() ?: ""

                            // setAuthParams is called with an empty string when jwtToken is null,
                            // and the guest user id is also added to the stored chat-thread user
                            // set.
                            this@JMClientNetwork.setAuthParams(
                                data.jwtToken ?: "",
                                data.guestUserId
                            )

                            // Later requests read currentParticipantType and userWebRtcId, so they
                            // see stale values until this login succeeds.
                            currentRoom.currentParticipantType = data.getUserType()

                            emit(true)
                        }
                    }

                    is Resource.Error -> {
                        // Login errors are emitted to the collector, not thrown.
                        emit(it)
                    }
                    Resource.Loading -> {

                    }
                }
            }
        }
    }

    /**
     * The token and user id overwrite any values stored before. The chat-thread id set is copied,
     * extended and written back, and adding an id that is already present leaves it unchanged.
     */
    fun setAuthParams(token: String, userID: String) {
        preferenceHelper.putJwtGuestToken(token)
        preferenceHelper.putGuestUserId(userID)
        // A fresh mutable copy is taken because the stored set is read and written through
        // preferenceHelper, not changed in place.
        preferenceHelper.setChatThreadUserIdSet(preferenceHelper.getChatThreadUserIdSet().toMutableSet()
            .also { it.add(userID) })
    }

    /**
     * The message is serialised with Gson into a UTF-8 JSON body. collectLatest with an empty
     * block only drives the repository flow to completion, so every result, error Resources
     * included, is dropped.
     */
    suspend fun sendChatMessage(messageBody: SendChatMessage) {
        return chatMessageRepository.sendChatMessage(
            Gson().toJson(messageBody)
                .toRequestBody("application/json; charset=utf-8".toMediaTypeOrNull())
        ).collectLatest { }
    }


    /**
     * This works the same way as sendChatMessage, addressed to userID.
     */
    suspend fun sendPrivateChatMessage(
        userID: String, messageBody: SendChatMessage
    ) {
        return chatMessageRepository.sendPrivateChatMessage(
            userID, Gson().toJson(messageBody)
                .toRequestBody("application/json; charset=utf-8".toMediaTypeOrNull())
        ).collectLatest { }
    }

    /**
     * A success with no thread id stores an empty string, which leaveChatThread treats as no
     * thread. An error changes nothing, so any earlier id and label stay in place.
     */
    suspend fun loadChatThread(jmCurrentRoom: JMCurrentRoom) {

        chatMessageRepository.getChatThread(
            GetChatThreadRequest(jmCurrentRoom.meetingId)
        ).collect {
            when (it) {
                is Resource.Success -> {
                    jmCurrentRoom.chatThreadId = it.data?.getChatThreadId() ?: ""
                    jmCurrentRoom.chatThreadLabel = it.data?.getChatThreadLabel()
                }

                is Resource.Error -> {

                }

                Resource.Loading -> {

                }
            }
        }
    }

    suspend fun loadPrivateChatThread(
        privateChatThreadRequest: PrivateChatThreadRequest
    ) = chatMessageRepository.getConversation(privateChatThreadRequest)

    /**
     * Unlike most methods here this one is not suspend. A success with null data emits nothing,
     * and the flow completes empty.
     */
    fun getLiveStream() = flow {
        liveStreamingRepository.getLiveStreams().collect {
            when (it) {
                is Resource.Success -> {
                    it.data?.let { data ->
                        emit(data)
                    }
                }

                is Resource.Error -> {
                    throw GeneralException(errorMessage = it.errorMessage)
                }

                Resource.Loading -> {

                }
            }
        }
    }

    fun createLiveStream(
        createLiveStreamRequest: CreateLiveStreamRequest
    ) = flow {
        liveStreamingRepository.createLiveStream(
            createLiveStreamRequest = createLiveStreamRequest
        ).collect {
            when (it) {
                is Resource.Success -> {
                    emit(it.data)
                }

                is Resource.Error -> {
                    throw GeneralException(errorMessage = it.errorMessage)
                }

                Resource.Loading -> {

                }
            }
        }
    }

    fun updateLiveStream(
        liveStreamId: String, createLiveStreamRequest: CreateLiveStreamRequest
    ) = flow {
        liveStreamingRepository.updateLiveStream(
            liveStreamId = liveStreamId, createLiveStreamRequest = createLiveStreamRequest
        ).collect {
            when (it) {
                is Resource.Success -> {
                    emit(it.data)
                }

                is Resource.Error -> {
                    throw GeneralException(errorMessage = it.errorMessage)
                }

                Resource.Loading -> {

                }
            }
        }
    }

    fun deleteLiveStream(
        liveStreamId: String
    ) = flow {
        liveStreamingRepository.deleteLiveStream(
            liveStreamId = liveStreamId
        ).collect {
            when (it) {
                is Resource.Success -> {
                    // The unpin event is sent with the deleted stream's id before true is emitted.
                    jmClientEvent.invokeEvent(JmClientEvent.UnPinStream(liveStreamId))
                    emit(true)
                }

                is Resource.Error -> {
                    throw GeneralException(errorMessage = it.errorMessage)
                }

                Resource.Loading -> {

                }
            }
        }
    }

    fun enableLiveStream(
        meetingId: String,
        enableLiveStreamRequest: EnableLiveStreamRequest,
        liveStreamType: String
    ) = flow {
        liveStreamingRepository.enableLiveStream(
            meetingId,
            enableLiveStreamRequest,
            liveStreamType
        ).collect {
            when (it) {
                is Resource.Success -> {
                    emit(true)
                }

                is Resource.Error -> {
                    throw GeneralException(errorMessage = it.errorMessage)
                }

                Resource.Loading -> {

                }
            }
        }
    }

    fun stopLiveStream(
        liveStreamType: String, meetingId: String
    ) = flow {
        liveStreamingRepository.stopLiveStream(
            liveStreamType, meetingId
        ).collect {
            when (it) {
                is Resource.Success -> {
                    // Here UnPinStream is given liveStreamType, whereas deleteLiveStream passes a
                    // stream id.
                    jmClientEvent.invokeEvent(JmClientEvent.UnPinStream(liveStreamType))
                    emit(true)
                }

                is Resource.Error -> {
                    throw GeneralException(errorMessage = it.errorMessage)
                }

                Resource.Loading -> {

                }
            }
        }
    }

    fun startLiveStream(
        liveStreamType: String, meetingId: String
    ) = flow {
        liveStreamingRepository.startLiveStream(
            liveStreamType, meetingId
        ).collect {
            when (it) {
                is Resource.Success -> {
                    emit(true)
                }

                is Resource.Error -> {
                    throw GeneralException(errorMessage = it.errorMessage)
                }

                Resource.Loading -> {

                }
            }
        }
    }

    /**
     * The jwtToken argument fills the request's lorlaniaId field and roomId fills waitingRoomId.
     * Errors are emitted, not thrown.
     */
    suspend fun stopWaiting(
        jwtToken: String, roomId: String
    ): Flow<Any> {
        val waitingStopRoomRequest = WaitingStopRoomRequest(
            waitingRoomId = roomId, lorlaniaId = jwtToken
        )
        return flow {
            participantRepository.stopWaiting(
                waitingStopRoomRequest = waitingStopRoomRequest
            ).collect {
                when (it) {
                    is Resource.Success -> {
                        emit(true)
                    }

                    is Resource.Error -> {
                        emit(it)
                    }

                    Resource.Loading -> {

                    }
                }
            }
        }
    }


    suspend fun joinCall(
        jwtToken: String?, currentRoom: JMCurrentRoom
    ): Flow<Any> {
        // A null token is sent as an empty string. The third value is true only when the token is
        // non-null and non-empty. For example, null gives "" and false, and "abc" gives "abc" and
        // true.
        val joinCallRequest = JoinCallRequest(
            JoinCallRequestInfo(
                currentRoom.meetingId, jwtToken ?: "",
                !jwtToken.isNullOrEmpty()
            )
        )
        return flow {
            // Each result goes to JoinCallNetworkCollector, which gets this instance, the flow's
            // collector and the room, so what this flow emits depends on that collector.
            participantRepository.joinCall(
                joinCallRequest = joinCallRequest
            ).collect(JoinCallNetworkCollector(this@JMClientNetwork, this, currentRoom))
        }
    }

    suspend fun leaveMeeting(
        currentRoom: JMCurrentRoom
    ): Flow<Any> {
        val leaveMeetingRequest = LeaveMeetingRequest(
            historyId = currentRoom.historyId, roomID = currentRoom.roomID
        )
        return flow {
            participantRepository.leaveFromMeeting(
                deviceID = currentRoom.deviceId, leaveMeetingRequest = leaveMeetingRequest
            ).collect {
                when (it) {
                    is Resource.Success -> {
                        // LoggedOutSuccess with type SELF is published before true is emitted, so
                        // event listeners react before the caller sees the result.
                        jmClientEvent.invokeEvent(JmClientEvent.LoggedOutSuccess(currentRoom, OnMeetingLeaveType.SELF))

                        emit(true)
                    }

                    is Resource.Error -> {
                        emit(it)
                    }

                    Resource.Loading -> {

                    }
                }
            }
        }
    }

    /**
     * historyId is sent as whiteboardSharedBy. Errors are emitted to the collector.
     */
    suspend fun startWhiteboardShare(
        lorlaNiaID: String, participantUri: String, historyId: String
    ) = flow<Any> {
        provideScreenShareRepository.startWhiteBoardSharing(
            lorlaNiaID = lorlaNiaID,
            participantUri = participantUri,
            whiteboardSharedBy = historyId
        ).collect {
            when (it) {
                is Resource.Success -> {
                    emit(true)
                }

                is Resource.Error -> {
                    emit(it)
                }

                Resource.Loading -> {

                }
            }
        }
    }

    /**
     * This goes through the same screenShare endpoint as screenShare below, with the request
     * supplied by the caller.
     */
    suspend fun stopWhiteboardShare(
        screenShareRequest: ScreenShareRequest
    ) = flow<Any> {
        provideScreenShareRepository.screenShare(
            screenShareRequest = screenShareRequest
        ).collect {
            when (it) {
                is Resource.Success -> {
                    emit(true)
                }

                is Resource.Error -> {
                    emit(it)
                }

                Resource.Loading -> {

                }
            }
        }
    }

    suspend fun screenShare(
        isStart: Boolean, currentRoom: JMCurrentRoom
    ): Flow<Any> {
        // userWebRtcId is stored by doGuestLogin. Before a successful login it is whatever the
        // room already held.
        val screenShareRequest = ScreenShareRequest(
            if (isStart) "start" else "stop",
            currentRoom.meetingId,
            currentRoom.userWebRtcId,
        )
        return flow {
            provideScreenShareRepository.screenShare(
                screenShareRequest = screenShareRequest
            ).collect {
                when (it) {
                    is Resource.Success -> {
                        emit(true)
                    }

                    is Resource.Error -> {
                        emit(it)
                    }

                    Resource.Loading -> {

                    }
                }
            }
        }
    }

    /**
     * Recording is keyed only by the room's historyId, and stop below uses the same key.
     */
    suspend fun recordingStart(
        jmCurrentRoom: JMCurrentRoom
    ): Flow<Any> {
        Logger.debug(TAG, "historyID ${jmCurrentRoom.historyId}")
        val recordingRequest = RecordingRequest(jmCurrentRoom.historyId)
        return flow {
            recordingRepository.recordingStart(recordingRequest).collect {
                when (it) {
                    is Resource.Success -> {
                        emit(true)
                    }

                    is Resource.Error -> {
                        emit(it)
                    }

                    Resource.Loading -> {

                    }
                }
            }
        }
    }

    suspend fun recordingStop(
        jmCurrentRoom: JMCurrentRoom
    ): Flow<Any> {
        val recordingRequest = RecordingRequest(jmCurrentRoom.historyId)
        // This logs the whole request object's string form, whereas recordingStart logs only the
        // id.
        Logger.debug(TAG, "historyID $recordingRequest")
        return flow {
            recordingRepository.recordingStop(recordingRequest).collect {
                when (it) {
                    is Resource.Success -> {
                        emit(true)
                    }

                    is Resource.Error -> {
                        emit(it)
                    }

                    Resource.Loading -> {

                    }
                }
            }
        }
    }


    companion object {
        /**
         * The tag used for every Logger call in this class.
         */
        const val TAG = "JMClientNetwork"
    }

}
