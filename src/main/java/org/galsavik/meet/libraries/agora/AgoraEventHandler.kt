/*
 * Turns Agora RTC engine callbacks into ConferenceEvent objects and publishes them on the
 * EventBus, while keeping per-session participant state. Joins, rejoins and departures update two
 * uid lists: one for all known participants and one for those counted as speakers, whose sizes the
 * two getters return. Three flags make FirstTwoParticipantsJoined go out once, after the local
 * join and a remote join have both been seen. A uid the repository marks as a screen share, when a
 * meeting id is set, stays out of the lists. That uid is tracked through the repository's share id
 * and a start timestamp instead.
 */
package org.galsavik.meet.libraries.agora

import io.agora.rtc.IRtcEngineEventHandler
import org.galsavik.meet.conference.events.ConferenceEvent
import org.galsavik.meet.conference.events.ConnectionSuccessEvent
import org.galsavik.meet.conference.events.MuteAllParticipants
import org.galsavik.meet.conference.model.LocalCamera
import org.galsavik.meet.conference.model.RemoteCamera
import org.galsavik.meet.conference.model.SdkParticipant
import org.galsavik.meet.libraries.agora.data.AgoraRepository
import org.galsavik.meet.libraries.eventbus.EventBus
import org.galsavik.meet.libraries.logger.Logger

/**
 * Event handler for all the callbacks received from SDK.
 */

class AgoraEventHandler(
    private val repository: AgoraRepository, private val logger: Logger
) : IRtcEngineEventHandler() {

    /**
     * Set by onJoinChannelSuccess for the local user and by onUserJoined for a remote user;
     * resetParticipantsStatus clears both.
     */
    private var isFirstRemoteParticipantJoined = false
    private var isLocalParticipantJoined = false
    /**
     * Latch that keeps sendFirstTwoParticipantsJoinedEvent from publishing more than once until
     * resetParticipantsStatus clears it.
     */
    private var areFirstTwoParticipantsJoined = false
    /**
     * Wall-clock millis when a screen-share uid joined. The value 0 means none has been seen yet,
     * and onFirstRemoteVideoFrame then skips the timing event.
     */
    private var timeWhenRemoteWindowShareAdded: Long = 0L

    /**
     * Holds the local uid and non-screen-share remote uids, each added only if absent, so a uid
     * appears at most once. A switch to audience does not remove an entry here.
     */
    private val conferenceParticipants = ArrayList<Int>()
    /**
     * Remote uids counted as speakers. A uid leaves this list on any offline callback, including
     * the audience switch, which leaves it in conferenceParticipants.
     */
    private val conferenceParticipantsAsSpeaker = ArrayList<Int>()

    /**
     * Called from onUserJoined after the share uid and start time are stored; publishes the share
     * event with its flag set to true.
     */
    private fun onRemoteWindowShareAdded() {
        logger.debug(TAG, "onRemoteWindowShareAdded")
        EventBus.publish(
            ConferenceEvent.RemoteWindowShareEvent(
                null, null, true
            )
        )
    }

    private fun onRemoteWindowShareRemoved(reason: Boolean) {
        logger.debug(TAG, "onRemoteWindowShareRemoved")
        EventBus.publish(
            ConferenceEvent.RemoteWindowShareEvent(
                null, null, false
            )
        )
    }

    /**
     * Called only from onUserJoined after the remote flag is set. So when the local join comes
     * later, the event waits for the next remote join.
     */
    private fun sendFirstTwoParticipantsJoinedEvent() {
        if (isLocalParticipantJoined && isFirstRemoteParticipantJoined && !areFirstTwoParticipantsJoined) {
            areFirstTwoParticipantsJoined = true
            EventBus.publish(ConferenceEvent.FirstTwoParticipantsJoined)
        }
    }

    /**
     * Includes the local uid once onJoinChannelSuccess or onRejoinChannelSuccess has run; remote
     * users who switched to audience still count.
     */
    fun getParticipantsCount(): Int {
        return conferenceParticipants.size
    }

    /**
     * Drops whenever a listed uid goes offline for any reason.
     */
    fun getParticipantsCountAsSpeaker(): Int {
        return conferenceParticipantsAsSpeaker.size
    }

    /**
     * Used for the screen-share uid's offline reason: reason 1 passes true, any other value passes
     * false. Both paths publish the share event with its flag set to false.
     */
    fun handleRemoteWindowShare(reason: Int) {
        when (reason) {
            1 ->
                onRemoteWindowShareRemoved(true)
            else ->
                onRemoteWindowShareRemoved(false)
        }
    }

    /**
     * A non-null empty array publishes MuteAllParticipants, and null publishes nothing. Otherwise
     * uid 0 is treated as the local user: it publishes IsUserSpeakingWhileMute(vad == 1) and marks
     * local speech, and every other uid becomes an ActiveParticipant with its volume. Example:
     * uids [0, 7, 9] give local true, a count of 2 and two active participants.
     */
    override fun onAudioVolumeIndication(
        speakers: Array<out IRtcEngineEventHandler.AudioVolumeInfo>?, totalVolume: Int
    ) {
        super.onAudioVolumeIndication(speakers, totalVolume)
        if (speakers != null && speakers.isEmpty()) {
            EventBus.publish(MuteAllParticipants())
        }
        if (speakers != null && speakers.isNotEmpty()) {
            val remoteActiveSpeakers = ArrayList<ConferenceEvent.ActiveParticipant>()
            var isLocalUserSpeaking = false
            speakers.forEach {
                val uid = it.uid
                if (uid == 0) {
                    EventBus.publish(
                        ConferenceEvent.IsUserSpeakingWhileMute(it.vad == 1)
                    )
                    isLocalUserSpeaking = true
                } else {
                    remoteActiveSpeakers.add(
                        ConferenceEvent.ActiveParticipant(uid.toString(), it.volume)
                    )
                }
            }
            // Leaves out the local entry so the count matches remoteActiveSpeakers, provided uid 0
            // appears at most once in the array.
            val remoteActiveSpeakersCount = if (isLocalUserSpeaking) speakers.size - 1 else
                speakers.size
            EventBus.publish(
                ConferenceEvent.LoudestParticipantIsLocal(
                    isLocalUserSpeaking, remoteActiveSpeakersCount, remoteActiveSpeakers,
                    totalVolume
                )
            )
        }
    }

    /**
     * Every failure is logged, but only reason 20 publishes ClientRoleEvent(false); other reasons
     * publish nothing.
     */
    override fun onClientRoleChangeFailed(reason: Int, currentRole: Int) {
        logger.error("onClientRoleChangeFailed", "Reason $reason")
        super.onClientRoleChangeFailed(reason, currentRole)
        if (reason == 20) {
            EventBus.publish(
                ConferenceEvent.ClientRoleEvent(
                    false
                )
            )
        }
    }

    /**
     * Any completed role change publishes ClientRoleEvent(true), whatever the old and new roles
     * are.
     */
    override fun onClientRoleChanged(oldRole: Int, newRole: Int) {
        logger.debug("onClientRoleChanged", "Old Role $oldRole New Role$newRole")
        super.onClientRoleChanged(oldRole, newRole)
        EventBus.publish(
            ConferenceEvent.ClientRoleEvent(
                true
            )
        )
    }

    /**
     * Uses the CONNECTION_LOST reason, whereas onLeaveChannel sends the same event type with
     * DISCONNECTED.
     */
    override fun onConnectionLost() {
        super.onConnectionLost()
        logger.error(TAG, "onConnectionLost")
        EventBus.publish(ConferenceEvent.DisconnectionEvent(ConferenceEvent.DisconnectionReason.CONNECTION_LOST))
    }

    /**
     * Any other state is only logged.
     */
    override fun onConnectionStateChanged(state: Int, reason: Int) {
        super.onConnectionStateChanged(state, reason)
        logger.debug(TAG, "onConnectionStateChanged with state = [$state], reason = [$reason]")
        // 4: reconnecting
        if (state == 4) {
            EventBus.publish(ConferenceEvent.ReconnectingToRoom)
        }
    }

    /**
     * Every other error code is only logged.
     */
    override fun onError(err: Int) {
        super.onError(err)
        logger.error(TAG, "onError with err = [$err]")
        // err 112 connection_failed : Generic error code returned by the SDK on connection failure.
        if (err == 112) {
            EventBus.publish(ConferenceEvent.ConnectionFailureEvent(ConferenceEvent.FailureReason.CONNECTION_FAILED))
        }
    }

    /**
     * Publishes only for a uid the repository marks as a screen share, and only after onUserJoined
     * has stamped the start time. Example: a start at 10000 and a first frame at 10450 publish 450
     * ms. Because the stamp is not reset, later share frames are measured from the last join.
     */
    override fun onFirstRemoteVideoFrame(uid: Int, width: Int, height: Int, elapsed: Int) {
        super.onFirstRemoteVideoFrame(uid, width, height, elapsed)
        if (!repository.isScreenShareForAgora(uid.toString()) || timeWhenRemoteWindowShareAdded == 0L) {
            return
        }
        val timeTakenToReceiveFirstVideoFrame = System.currentTimeMillis() -
                timeWhenRemoteWindowShareAdded
        EventBus.publish(ConferenceEvent.ScreenShareReceived(timeTakenToReceiveFirstVideoFrame))
    }

    /**
     * Publishes ConnectionSuccessEvent, records the local uid once and sets the local flag. It
     * then announces the local participant and a LocalCamera keyed by the uid. It does not call
     * sendFirstTwoParticipantsJoinedEvent, so a remote join must follow for that event.
     */
    override fun onJoinChannelSuccess(channel: String?, uid: Int, elapsed: Int) {
        super.onJoinChannelSuccess(channel, uid, elapsed)
        logger.debug(
            TAG, "onJoinChannelSuccess with channel = [$channel], uid = [$uid], elapsed = [$elapsed]"
        )
        EventBus.publish(ConnectionSuccessEvent())
        if (!conferenceParticipants.contains(uid)) {
            conferenceParticipants.add(uid)
        }
        isLocalParticipantJoined = true
        EventBus.publish(
            ConferenceEvent.LocalParticipantJoined(
                SdkParticipant(
                    uid.toString(),
                    uid.toString()
                )
            )
        )
        EventBus.publish(
            ConferenceEvent.LocalCameraAdded(
                LocalCamera(
                    uid.toString(), "LocalCamera"
                )
            )
        )
    }

    /**
     * The lists and flags are not cleared here; only resetParticipantsStatus does that.
     */
    override fun onLeaveChannel(stats: IRtcEngineEventHandler.RtcStats?) {
        logger.debug(TAG, "onLeaveChannel")
        super.onLeaveChannel(stats)
        EventBus.publish(ConferenceEvent.DisconnectionEvent(ConferenceEvent.DisconnectionReason.DISCONNECTED))
    }

    /**
     * State 0 publishes nothing; any other state publishes the error code.
     */
    override fun onLocalAudioStateChanged(state: Int, error: Int) {
        super.onLocalAudioStateChanged(state, error)
        logger.error("onLocalAudioStateChanged", "Error $error")
        if (state != 0) {
            EventBus.publish(
                ConferenceEvent.LocalAudioStateChanged(error)
            )
        }
    }

    /**
     * Same rule as the audio callback: a non-zero state publishes the error code.
     */
    override fun onLocalVideoStateChanged(state: Int, error: Int) {
        super.onLocalVideoStateChanged(state, error)
        logger.error("onLocalVideoStateChanged", "Error $error")
        if (state != 0) {
            EventBus.publish(
                ConferenceEvent.LocalVideoStateChanged(error)
            )
        }
    }

    /**
     * Only uid 0, which the code treats as the local user, produces LocalNetworkQualityEvent;
     * remote reports are only logged.
     */
    override fun onNetworkQuality(uid: Int, txQuality: Int, rxQuality: Int) {
        super.onNetworkQuality(uid, txQuality, rxQuality)
        logger.debug(
            "Bandwidth", "onNetworkQuality FallBacks[] uid = $uid txQuality = $txQuality rxQuality = $rxQuality"
        )
        if (uid == 0) {
            EventBus.publish(
                ConferenceEvent.LocalNetworkQualityEvent(
                    txQuality, rxQuality
                )
            )
        }
    }

    /**
     * Adds the uid to conferenceParticipants if absent, but not to the speaker list, and leaves
     * the join flags unchanged.
     */
    override fun onRejoinChannelSuccess(channel: String?, uid: Int, elapsed: Int) {
        super.onRejoinChannelSuccess(channel, uid, elapsed)
        // Received when rejoined the channel
        EventBus.publish(ConferenceEvent.ReconnectedToRoom)
        if (!conferenceParticipants.contains(uid)) {
            conferenceParticipants.add(uid)
        }
    }

    /**
     * Only the reason is checked, not the state. Reason 5 publishes true, reasons 3 and 6 publish
     * false, and any other reason is only logged.
     */
    override fun onRemoteAudioStateChanged(uid: Int, state: Int, reason: Int, elapsed: Int) {
        super.onRemoteAudioStateChanged(uid, state, reason, elapsed)
        logger.debug(
            TAG,
            "onRemoteAudioStateChanged with uid = [$uid], reason = [$reason], elapsed = [$elapsed]"
        )
        when (reason) {
            5 -> EventBus.publish(
                ConferenceEvent.RemoteMicrophoneStateUpdated(
                    true, uid.toString()
                )
            )
            3, 6 -> EventBus.publish(
                ConferenceEvent.RemoteMicrophoneStateUpdated(
                    false, uid.toString()
                )
            )
        }
    }

    /**
     * State 2 with reason 6 or 0 adds a camera, and state 0 with reason 5 removes one. Every other
     * combination is only logged. The uid string serves as both the camera and the participant id.
     */
    override fun onRemoteVideoStateChanged(uid: Int, state: Int, reason: Int, elapsed: Int) {
        super.onRemoteVideoStateChanged(uid, state, reason, elapsed)
        logger.debug(
            TAG,
            "onRemoteVideoStateChanged called with uid = [$uid], state = [$state], reason = [$reason], elapsed = [$elapsed]"
        )
        when {
            state == 2 && ((reason == 6) || (reason == 0)) -> {
                EventBus.publish(
                    ConferenceEvent.RemoteCameraAdded(
                        RemoteCamera(
                            uid.toString(), uid.toString()
                        ), SdkParticipant(
                            uid.toString(), uid.toString()
                        )
                    )
                )
            }
            state == 0 && (reason == 5) -> {
                EventBus.publish(
                    ConferenceEvent.RemoteCameraRemoved(
                        RemoteCamera(
                            uid.toString(), uid.toString()
                        ), SdkParticipant(
                            uid.toString(), uid.toString()
                        )
                    )
                )
            }
        }
    }

    /**
     * Null stats publish nothing. Otherwise the last-mile delay and the tx/rx packet loss rates
     * are forwarded.
     */
    override fun onRtcStats(stats: IRtcEngineEventHandler.RtcStats?) {
        super.onRtcStats(stats)
        if (stats != null) {
            EventBus.publish(
                ConferenceEvent.NetworkInfoStats(
                    stats.lastmileDelay, stats.txPacketLossRate, stats.rxPacketLossRate
                )
            )
        }
    }

    /**
     * A screen-share uid with a non-empty meeting id is stored as the share user, time-stamped and
     * announced, and kept out of both lists. Any other uid, including a share uid when no meeting
     * id is set, is added once to both lists. It also sets the remote flag and is announced as a
     * participant.
     */
    override fun onUserJoined(uid: Int, elapsed: Int) {
        super.onUserJoined(uid, elapsed)
        logger.debug(TAG, "onUserJoined with uid = [$uid], elapsed = [$elapsed]")
        if (repository.isScreenShareForAgora(uid.toString()) && !repository.getMeetingId().isNullOrEmpty()) {
            repository.setAgoraScreenShareUserId(uid)
            timeWhenRemoteWindowShareAdded = System.currentTimeMillis()
            onRemoteWindowShareAdded()
        } else {
            if (!conferenceParticipants.contains(uid)) {
                conferenceParticipants.add(uid)
            }
            if (!conferenceParticipantsAsSpeaker.contains(uid)) {
                conferenceParticipantsAsSpeaker.add(uid)
            }
            isFirstRemoteParticipantJoined = true
            EventBus.publish(
                ConferenceEvent.RemoteParticipantJoined(
                    SdkParticipant(
                        uid.toString(), uid.toString()
                    )
                )
            )
            // Must run after isFirstRemoteParticipantJoined is set above, or this join could not
            // satisfy the check.
            sendFirstTwoParticipantsJoinedEvent()
        }
    }

    /**
     * Reason 2 only takes the uid out of the speaker list and publishes
     * RemoteParticipantLeftSpeakerMode. Any other reason first compares against the stored share
     * uid: a match goes to handleRemoteWindowShare. Any other uid is removed from both lists and
     * announced as having left.
     */
    override fun onUserOffline(uid: Int, reason: Int) {
        super.onUserOffline(uid, reason)
        logger.error(TAG, "onUserOffline with uid = [$uid], reason = [$reason]")
        // 2: the user switched to audience
        if (reason == 2) {
            if (conferenceParticipantsAsSpeaker.contains(uid)) {
                conferenceParticipantsAsSpeaker.remove(uid)
            }
            EventBus.publish(
                ConferenceEvent.RemoteParticipantLeftSpeakerMode(
                    SdkParticipant(
                        uid.toString(), uid.toString()
                    )
                )
            )
        } else {
            val screenUid = repository.getAgoraScreenShareUserId()
            if (screenUid != null && screenUid == uid) {
                handleRemoteWindowShare(reason)
            } else {
                if (conferenceParticipantsAsSpeaker.contains(uid)) {
                    conferenceParticipantsAsSpeaker.remove(uid)
                }
                // In Kotlin, remove with an Int on this list removes the element equal to the uid,
                // not the item at that index; removeAt is the index form.
                conferenceParticipants.remove(uid)
                EventBus.publish(
                    ConferenceEvent.RemoteParticipantLeft(
                        SdkParticipant(
                            uid.toString(), uid.toString()
                        )
                    )
                )
            }
        }
    }

    /**
     * Clears both lists and the three flags, so a new join sequence can publish
     * FirstTwoParticipantsJoined again. The share timestamp and the repository's share uid are not
     * touched.
     */
    fun resetParticipantsStatus() {
        conferenceParticipants.clear()
        conferenceParticipantsAsSpeaker.clear()
        isFirstRemoteParticipantJoined = false
        isLocalParticipantJoined = false
        areFirstTwoParticipantsJoined = false
    }

    private companion object {
        private const val TAG = "AgoraEventHandler"
    }
}
