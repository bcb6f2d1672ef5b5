package com.lorlania.core.main

import kotlinx.coroutines.flow.StateFlow
import com.lorlania.core.log.CoreSDKErrorType
import com.lorlania.core.main.chat.paging.DefaultPaginator
import com.lorlania.core.main.models.JMMeeting
import com.lorlania.core.main.models.JMMeetingUser
import com.lorlania.core.main.models.JMShareMeeting
import com.lorlania.core.mediaEngine.agora.model.RenderView
import com.lorlania.core.mediaEngine.mediacontroller.MediaController
import com.lorlania.core.network.api.chat.model.ChatThreadMessagesResponse
import com.lorlania.core.network.api.livestreaming.model.CreateLiveStreamRequest
import com.lorlania.core.network.api.livestreaming.model.EnableLiveStreamRequest
import com.lorlania.core.network.api.livestreaming.model.StreamResponse
import com.lorlania.core.utils.preferences.PreferenceHelper
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import java.util.ArrayList

class JMClient {

    private lateinit var jmClientNetwork: JMClientNetwork
    private lateinit var mediaController: MediaController


    private lateinit var preferenceHelper: PreferenceHelper
    private lateinit var paginator: DefaultPaginator<Int, ChatThreadMessagesResponse>
    private lateinit var state: StateFlow<*>
    private lateinit var currentRoom: JMCurrentRoom


    fun getHistoryId(): String = getCurrentRoom().historyId

    suspend fun getLiveStreams(): java.util.ArrayList<StreamResponse> {
        // Results from every successful emission are added to this list. A failed emission reports
        // an error but keeps what was already collected, so the list may be empty or partial.
        val streamResponseList = java.util.ArrayList<StreamResponse>()
        jmClientNetwork.getLiveStream()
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


    suspend fun createLiveStream(
        request: CreateLiveStreamRequest,
    ): StreamResponse? {
        var streamResponse: StreamResponse? = null
        jmClientNetwork.createLiveStream(request).collect {
            if (it.isFailure) {
                invokeCoreSDKError(
                    CoreSDKErrorType.FailToCreateLiveStreaming,
                    it.exceptionOrNull()?.message
                )
            } else {
                // If several emissions succeed, the last one wins. If every emission fails, null
                // is returned.
                streamResponse = it.getOrThrow() as StreamResponse
            }
        }
        return streamResponse
    }

    suspend fun deleteLiveStream(streamId: String): Boolean {
        // Stays false when nothing is emitted or when the last emission failed.
        var statusSuccess = false
        jmClientNetwork.deleteLiveStream(streamId).collect {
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

    suspend fun enableAndStartLiveStream(
        streamId: String,
        streamSettingsRequest: EnableLiveStreamRequest,
        meetingId: String,
    ): Boolean {
        var success = false
        // Returns false if either step fails. Both steps report the same error type, so the caller
        // can't tell which one failed.
        jmClientNetwork.enableLiveStream(streamId, streamSettingsRequest, meetingId).collect {
            if (it.isFailure) {
                invokeCoreSDKError(
                    CoreSDKErrorType.FailToEnableAndStartLiveStreaming,
                    it.exceptionOrNull()?.message
                )
                success = false
            } else {
                // Start runs only after enable succeeds, and it runs once for each successful
                // enable emission. The last start result decides the return value.
                jmClientNetwork.startLiveStream(streamId, meetingId).collect { startResult ->
                    if (startResult.isFailure) {
                        invokeCoreSDKError(
                            CoreSDKErrorType.FailToEnableAndStartLiveStreaming,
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

    suspend fun getWhiteBoardDataFromAPI() {
        // Uses currentRoom directly, so calling this before the room is set throws
        // UninitializedPropertyAccessException.
        jmClientNetwork.getWhiteboardParticipant(currentRoom.meetingId).collect {
            if (it.isFailure) {
                invokeCoreSDKError(
                    CoreSDKErrorType.FailToGetWhiteBoard,
                    it.exceptionOrNull()?.message
                )
            } else {
                ExternalCommunicator.postLiveDataNewWhiteBoardResponse(it.getOrThrow() as String)
            }
        }
    }

    suspend fun hardMuteAllParticipantsAudio(isMuted: Boolean) {
        // The first argument is the inverse of isMuted. The raw isMuted is still passed to the
        // result handler.
        jmClientNetwork.muteAllParticipantsAudio(
            !isMuted,
            true,
            currentRoom
        ).collect {
            if (it.isFailure) {
                invokeCoreSDKError(
                    CoreSDKErrorType.FailToHardMuteAll,
                    it.exceptionOrNull()?.message
                )
            } else {
                hardMuteAllParticipantsAudioResult(it.getOrThrow(), isMuted)
            }
        }
    }

    suspend fun fetchNextChatMessage() {
        // paginator must be assigned before this is called, or the lateinit access throws.
        paginator.loadNextItems()
    }

    suspend fun getChatThreadMessages(
        historyId: Int,
    ) =
        jmClientNetwork.getChatThreadMessages(historyId)


    fun getState(): StateFlow<*> = state

    /**
     * getParticipantById() : A getter() method
     * @param participantId
     * @return participantDetail object. [JMMeetingUser]
     */
    fun getParticipantById(participantId: String): JMMeetingUser? =
        getParticipantById(getCurrentRoom(), participantId)

    /**
     *    It observed the recording status
     *    receiver: flow that emit recording status
     */
    suspend fun getRecordingStatus(): Flow<Boolean?> = flow {
        // This flow is cold. The room status is only requested when the caller collects it, and
        // each emission is passed through unchanged.
        jmClientNetwork.getRoomConnectionStatus(currentRoom).collect(this@flow::emit)
    }


    fun getCurrentRoomChatThreadId() = currentRoom.privateChatThreadId

    fun getChatUserID() = preferenceHelper.getChatThreadUserIdSet()

    fun getLocalCameraPreview(): RenderView? {
        val localView = getLocalParticipant(currentRoom).rendererView
        localView?.let {
            // The local renderer is bound under id "0" before it is returned. When there is no
            // renderer, nothing is bound and null is returned.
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
    fun getCurrentParticipantUri(): String = getCurrentRoom().userWebRtcId



}
