/*
 * Declares the controls a host or participant can apply to a room. Nearly every operation takes
 * the JMCurrentRoom it acts on, and many also take the target JMMeetingUser. Methods typed
 * Flow<Result<Boolean>> deliver their outcome as Result values inside the returned flow. The send,
 * decline and onHost methods return nothing, so their effects can only be seen elsewhere. Nothing
 * in the interface enforces an order between configureRtmKit, setEngine and the other calls.
 */
package com.lorlania.core.mediaEngine.hostcontroller

import com.lorlania.core.mediaEngine.conference.message.event.ConferenceMessageShareEvent
import com.lorlania.core.main.JMCurrentRoom
import com.lorlania.core.main.MediaEngine
import com.lorlania.core.main.models.JMMeetingUser
import com.lorlania.core.mediaEngine.conference.model.ConferenceMessage
import com.lorlania.core.mediaEngine.mediacontroller.MediaController
import kotlinx.coroutines.flow.Flow

/**
 * Host and participant controls for a room. Most suspend methods return a Flow;
 * muteAllParticipantsVideo and onParticipantTypeChanged return nothing. The rest return immediately.
 */
interface ParticipantControlManager {
    /**
     * Hot stream of channel messages shared by every collector.
     */
    fun channelMessageSharedFlowEventCollector(): Flow<ConferenceMessageShareEvent>

    /**
     * A failure comes back as a Result.failure value inside the flow, not as a thrown exception
     * from the return; isCoHost chooses grant or removal.
     */
    suspend fun addRemoveCoHost(remoteUser: JMMeetingUser, jmCurrentRoom: JMCurrentRoom, isCoHost: Boolean): Flow<Result<Boolean>>

    fun configureRtmKit(appId: String, token: String, userId: String, channelId: String)

    fun declineCameraRequestMessage(jmMeetingUser: JMMeetingUser, jmCurrentRoom: JMCurrentRoom)

    fun declineMicRequestMessage(jmMeetingUser: JMMeetingUser, jmCurrentRoom: JMCurrentRoom)

    fun hostEndMeetingForAll(jmCurrentRoom: JMCurrentRoom)

    fun leaveAndLogout()

    /**
     * Suspends yet returns Unit, so no outcome comes back through its return value; isHardMute
     * carries the same hard/soft split as the two mute message senders.
     */
    suspend fun muteAllParticipantsVideo(isMuted: Boolean, isHardMute: Boolean, currentRoom: JMCurrentRoom)

    fun onHostStartRecording(jmMeetingUser: JMMeetingUser, jmCurrentRoom: JMCurrentRoom)

    fun onHostStartScreenShare(jmMeetingUser: JMMeetingUser, jmCurrentRoom: JMCurrentRoom)

    fun onHostStopParticipantScreenShare(jmMeetingUser: JMMeetingUser, jmCurrentRoom: JMCurrentRoom)

    fun onHostStopRecording(jmMeetingUser: JMMeetingUser, jmCurrentRoom: JMCurrentRoom)

    fun onHostStopScreenShare(jmMeetingUser: JMMeetingUser, jmCurrentRoom: JMCurrentRoom)

    /**
     * historyId is passed apart from the room; JoinCallNetworkCollector stores it on the room's
     * historyId after a successful join, which is where a caller can read it.
     */
    suspend fun onLockUnlockMeeting(isLockMeeting: Boolean, jmCurrentRoom: JMCurrentRoom, historyId: String): Flow<Result<Boolean>>

    /**
     * Like muteAllParticipantsVideo, this suspends but returns nothing; isDemoteRequest selects
     * the direction of the change.
     */
    suspend fun onParticipantTypeChanged(remoteUser: JMMeetingUser, room: JMCurrentRoom, isDemoteRequest: Boolean)

    suspend fun removeParticipant(remoteUser: JMMeetingUser, jmCurrentRoom: JMCurrentRoom): Flow<Result<Boolean>>

    /**
     * Non-suspending message counterpart of addRemoveCoHost, with grantCoho in place of isCoHost
     * and no result returned.
     */
    fun sendAddOrRemoveParticipantRtmMessage(remoteUser: JMMeetingUser, jmCurrentRoom: JMCurrentRoom, grantCoho: Boolean)

    fun sendChatEmojiReaction(reactionType: String, jmCurrentRoom: JMCurrentRoom)

    fun sendHandRaiseRtmMessage(handRaise: Boolean, jmCurrentRoom: JMCurrentRoom)

    /**
     * Same arguments as sendSoftMuteRtmMessage; the two differ only in which kind of mute message
     * they stand for.
     */
    fun sendHardMuteRtmMessage(isMuteRequest: Boolean, jmCurrentRoom: JMCurrentRoom)

    fun sendLowerAllHandsRtmMessage(jmCurrentRoom: JMCurrentRoom)

    fun sendLowerParticipantHandRtmMessage(remoteUser: JMMeetingUser, jmCurrentRoom: JMCurrentRoom)

    fun sendMessage(conferenceMessage: ConferenceMessage, jmCurrentRoom: JMCurrentRoom)

    fun sendMuteParticipantsAudioRtmMessage(remoteUser: JMMeetingUser, isMuteRequest: Boolean, jmCurrentRoom: JMCurrentRoom)

    fun sendMuteParticipantsVideoRtmMessage(remoteUser: JMMeetingUser, isMuteRequest: Boolean, jmCurrentRoom: JMCurrentRoom)

    fun sendScreenShareStarted(jmCurrentRoom: JMCurrentRoom)

    fun sendSoftMuteRtmMessage(isMuteRequest: Boolean, jmCurrentRoom: JMCurrentRoom)

    fun sendWhiteBoardStopped(remoteUser: JMMeetingUser, jmCurrentRoom: JMCurrentRoom)

    /**
     * Has a default body, so implementers may skip it. The default stores nothing; an
     * implementation that needs the engine or controller later must override setEngine.
     */
    fun setEngine(sdkMediaEngine: MediaEngine, mediaController: MediaController) {}
}
