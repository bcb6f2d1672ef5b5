/*
 * Turns Agora RTC engine callbacks into AgoraEvent values published on a SharedEventFlow. Each
 * callback calls super, often logs, then launches a coroutine on the injected scope to invoke the
 * event, so the SDK callback never suspends. Two pieces of state carry across callbacks: the local
 * uid saved on join, which is attached to the leave event, and a JMNetwork instance fed local
 * quality reports. Each emission is its own launch, so delivery order follows the scope's
 * dispatcher rather than necessarily the callback order.
 */
package com.lorlania.core.mediaEngine.agora.agorahandler

import com.lorlania.core.log.Logger
import com.lorlania.core.mediaEngine.agora.agoraevent.ActiveSpeaker
import com.lorlania.core.mediaEngine.agora.agoraevent.AgoraEvent
import com.lorlania.core.mediaEngine.agora.agoraevent.ConnectionLost
import com.lorlania.core.mediaEngine.agora.agoraevent.ConnectionStateChanged
import com.lorlania.core.mediaEngine.agora.agoraevent.JoinChannelSuccess
import com.lorlania.core.mediaEngine.agora.agoraevent.LeaveChannel
import com.lorlania.core.mediaEngine.agora.agoraevent.LocalNetworkQualityEvent
import com.lorlania.core.mediaEngine.agora.agoraevent.LoudestParticipantIsLocalSDK
import com.lorlania.core.mediaEngine.agora.agoraevent.OnRtcStats
import com.lorlania.core.mediaEngine.agora.agoraevent.RejoinChannelSuccess
import com.lorlania.core.mediaEngine.agora.agoraevent.RemoteAudioStateChanged
import com.lorlania.core.mediaEngine.agora.agoraevent.RemoteVideoStateChanged
import com.lorlania.core.mediaEngine.agora.agoraevent.UserJoined
import com.lorlania.core.mediaEngine.agora.agoraevent.UserOffline
import com.lorlania.core.mediaEngine.agora.agoraevent.UserSpeakingWhileMute
import com.lorlania.core.mediaEngine.agora.model.ActiveParticipant
import com.lorlania.core.shareevent.SharedEventFlow
import com.lorlania.core.utils.JMNetwork
import com.lorlania.core.utils.NetworkInfoStats
import io.agora.rtc.Constants
import io.agora.rtc.IRtcEngineEventHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/**
 * If the scope is cancelled, later launches do not run and those events are never published.
 */
class AgoraCoreSdkEventHandler(
    private val coroutineScope: CoroutineScope,
    private val agoraSharedEventFlow: SharedEventFlow<AgoraEvent>
) : IRtcEngineEventHandler() {

    /**
     * Stays 0 until onJoinChannelSuccess sets it, so a leave reported before any join carries 0.
     */
    private var localUserUid: Int = 0
    /**
     * Fed with the local quality values by onNetworkQuality through checkConnection, then read
     * back with getCurrentQuality, which can yield null.
     */
    private val localNetworkQuality = JMNetwork()

    override fun onAudioVolumeIndication(
        infos: Array<out AudioVolumeInfo>?,
        totalVolume: Int
    ) {
        super.onAudioVolumeIndication(infos, totalVolume)
        // A null or empty array publishes nothing, not even the total volume.
        if (infos.isNullOrEmpty()) return
        var isLocalParticipantIsSpeaking = false
        val activeRemoteParticipants: ArrayList<ActiveParticipant> = arrayListOf()
        // Every entry, local included, is added to the list. Example: uids 0, 12 and 34 give a
        // list of three entries and a speaker count of two.
        for (i in infos.indices) {
            // uid 0 is the local participant
            if (infos[i].uid == 0) {
                isLocalParticipantIsSpeaking = true
                val localSpeaker = infos[i]
                // The entry is copied to a local value before launching, so the coroutine reads
                // this entry. vad equal to 1 maps to true and any other value to false.
                coroutineScope.launch {
                    agoraSharedEventFlow.invokeEvent(UserSpeakingWhileMute(localSpeaker.vad == 1))
                }
            }
            // The local entry is stored with uid "0", so listActiveParticipant is not limited to
            // remote users even though its count excludes the local one.
            activeRemoteParticipants.add(ActiveParticipant(infos[i].uid.toString(), infos[i].volume))
        }
        // Only one is subtracted for the local participant, however many uid 0 entries were seen.
        val totalActiveRemoteParticipants = if (isLocalParticipantIsSpeaking) {
            (infos.size).minus(1)
        } else {
            infos.size
        }
        coroutineScope.launch {
            agoraSharedEventFlow.invokeEvent(
                LoudestParticipantIsLocalSDK(
                    isLocalParticipantIsSpeaking = isLocalParticipantIsSpeaking,
                    numberOfLoudestSpeakers = totalActiveRemoteParticipants,
                    listActiveParticipant = activeRemoteParticipants,
                    totalVolume = totalVolume

                )
            )
        }
    }

    override fun onConnectionLost() {
        super.onConnectionLost()
        Logger.info(TAG, "onConnectionLost")
        coroutineScope.launch {
            agoraSharedEventFlow.invokeEvent(ConnectionLost)
        }
    }

    override fun onConnectionStateChanged(state: Int, reason: Int) {
        super.onConnectionStateChanged(state, reason)
        Logger.info(TAG, "onConnectionStateChanged = $state and reason = $reason")
        coroutineScope.launch {
            agoraSharedEventFlow.invokeEvent(ConnectionStateChanged(state, reason))
        }
    }

    /**
     * Errors are only logged; no event is published for them.
     */
    override fun onError(err: Int) {
        super.onError(err)
        Logger.error(TAG, "onError with value = $err")
    }

    override fun onJoinChannelSuccess(channel: String?, uid: Int, elapsed: Int) {
        super.onJoinChannelSuccess(channel, uid, elapsed)
        Logger.info(TAG, "Local Participant Joining RTC Channel -> uid = $uid and channel = $channel")
        // Saved before the launch so a later onLeaveChannel can attach this uid.
        localUserUid = uid
        coroutineScope.launch {
            agoraSharedEventFlow.invokeEvent(JoinChannelSuccess(channel, uid, elapsed))
        }
    }

    override fun onLeaveChannel(stats: RtcStats?) {

        super.onLeaveChannel(stats)
        Logger.info(TAG, "Local Participant has left RTC Channel")
        coroutineScope.launch {
            // stats may be null here and is passed on unchanged together with the uid saved at
            // join.
            agoraSharedEventFlow.invokeEvent(LeaveChannel(stats, localUserUid))
        }
    }

    /**
     * Reports for remote uids are logged but otherwise ignored.
     */
    override fun onNetworkQuality(uid: Int, txQuality: Int, rxQuality: Int) {
        super.onNetworkQuality(uid, txQuality, rxQuality)
        Logger.debug(TAG, "txQuality:$txQuality and rxQuality:$rxQuality")
        // uid 0 is the local participant; reports for remote participants are not tracked here.
        if (uid != 0) return
        // The overload is chosen by which sides are known. Both unknown returns early and leaves
        // the tracker untouched. One unknown passes only the other value. Both known passes tx
        // then rx.
        if (txQuality == Constants.QUALITY_UNKNOWN && rxQuality == Constants.QUALITY_UNKNOWN) {
            return
        } else if (txQuality == Constants.QUALITY_UNKNOWN) {
            localNetworkQuality.checkConnection(rxQuality)
        } else if (rxQuality == Constants.QUALITY_UNKNOWN) {
            localNetworkQuality.checkConnection(txQuality)
        } else {
            localNetworkQuality.checkConnection(txQuality, rxQuality)
        }
        // Nothing is published while the tracker has no current quality, even after it was just
        // updated.
        val isNetworkQuality = localNetworkQuality.getCurrentQuality() ?:  return
        coroutineScope.launch {
            agoraSharedEventFlow.invokeEvent(LocalNetworkQualityEvent(isNetworkQuality))
        }
    }

    override fun onRejoinChannelSuccess(channel: String?, uid: Int, elapsed: Int) {
        super.onRejoinChannelSuccess(channel, uid, elapsed)
        Logger.info(TAG, "onRejoinChannelSuccess = $uid and channel = $channel")
        coroutineScope.launch {
            // Unlike onJoinChannelSuccess, a rejoin does not update localUserUid.
            agoraSharedEventFlow.invokeEvent(RejoinChannelSuccess(channel, uid, elapsed))
        }
    }

    override fun onRemoteAudioStateChanged(uid: Int, state: Int, reason: Int, elapsed: Int) {
        super.onRemoteAudioStateChanged(uid, state, reason, elapsed)
        Logger.info(TAG, "Remote Participant Audio status with UID  = $uid and state = $state")
        coroutineScope.launch {
            agoraSharedEventFlow.invokeEvent(RemoteAudioStateChanged(uid, state, reason, elapsed))
        }
    }

    override fun onRemoteVideoStateChanged(uid: Int, state: Int, reason: Int, elapsed: Int) {
        super.onRemoteVideoStateChanged(uid, state, reason, elapsed)
        Logger.info(TAG, "Remote Participant video status with UID = $uid and state = $state")
        coroutineScope.launch {
            agoraSharedEventFlow.invokeEvent(RemoteVideoStateChanged(uid, state, reason, elapsed))
        }
    }

    override fun onRtcStats(stats: RtcStats?) {
        super.onRtcStats(stats)
        // A null report is dropped. Only the last-mile delay and the tx and rx packet loss rates
        // are carried forward.
        val networkStatsData = stats ?: return
        val updatedStats = NetworkInfoStats(
            networkStatsData.lastmileDelay,
            networkStatsData.txPacketLossRate,
            networkStatsData.rxPacketLossRate
        )
        coroutineScope.launch {
            agoraSharedEventFlow.invokeEvent(OnRtcStats(updatedStats))
        }
    }

    override fun onUserJoined(uid: Int, elapsed: Int) {
        super.onUserJoined(uid, elapsed)
        Logger.info(TAG, "Remote Participant has Joined RTC Channel with UID = $uid")
        coroutineScope.launch {
            // Remote join and offline callbacks pass the SDK values through as they are, with no
            // filtering on uid.
            agoraSharedEventFlow.invokeEvent(UserJoined(uid, elapsed))
        }
    }

    override fun onUserOffline(uid: Int, reason: Int) {
        super.onUserOffline(uid, reason)
        Logger.info(TAG, "Remote Participant has Left RTC Channel with UID  = $uid")
        coroutineScope.launch {
            agoraSharedEventFlow.invokeEvent(UserOffline(uid, reason))

        }
    }

    override fun onActiveSpeaker(uid: Int) {
        super.onActiveSpeaker(uid)
        coroutineScope.launch {
            // The uid is forwarded as given, with no check against localUserUid.
            agoraSharedEventFlow.invokeEvent(ActiveSpeaker(uid))
        }
    }

    private companion object {
        /**
         * Used as the log tag for every Logger call in this handler.
         */
        private const val TAG = "AgoraCoreSdkEventHandler"
    }
}
