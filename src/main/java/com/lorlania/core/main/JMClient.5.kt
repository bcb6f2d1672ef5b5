package com.lorlania.core.main

import com.lorlania.core.main.event.JmClientEvent
import com.lorlania.core.main.event.OnConnectionLost
import com.lorlania.core.main.event.OnConnectionStateChanged
import com.lorlania.core.main.event.OnJmClientError
import com.lorlania.core.main.event.OnNetworkQualityChanges
import com.lorlania.core.main.event.OnRejoinChannelSuccess
import com.lorlania.core.main.event.OnRtcStatsReceived
import com.lorlania.core.main.event.OnScreenShareStarted
import com.lorlania.core.main.event.OnScreenShareStop
import com.lorlania.core.main.event.OnUserSpeakingWhileMute
import com.lorlania.core.main.event.ParticipantUpdateEvent
import com.lorlania.core.mediaEngine.hostcontroller.ParticipantControlManager
import com.lorlania.core.mediaEngine.mediacontroller.MediaController
import com.lorlania.core.shareevent.SharedEventFlow

class JMClient {

    /**
     * This is read only when the setup event arrives, through isLorlaNiaUser.
     */
    internal var isCustomizedForLorlaNia: Boolean = false

    private var isLorlaNiaUser: Boolean = false

    /**
     * This and the other lateinit properties must be assigned before any observe function runs.
     * Reading them earlier throws UninitializedPropertyAccessException.
     */
    private lateinit var participantUpdateEventFlow: SharedEventFlow<ParticipantUpdateEvent>

    internal lateinit var participantController: ParticipantControlManager

    internal lateinit var mediaController: MediaController

    internal lateinit var jmClientEvent: SharedEventFlow<JmClientEvent>

    /**
     * Collects the Agora engine events and passes each one on to its handler
     * or as a client event.
     */
    private suspend fun observeAgoraSharedEventFlow() {
        // collect suspends until the flow completes or the coroutine is cancelled, so each observe
        // function needs its own coroutine. Event types not matched below are dropped silently,
        // since this when has no else branch.
        mediaController.agoraSharedEventFlow.collect { event->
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
                            channelName = event.channel,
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
                    // OnConnectionLost carries no data; state details arrive through
                    // OnConnectionStateChanged.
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
                            qualityChanges = event.currentNetworkQuality
                        )
                    )
                }
                is com.lorlania.core.mediaEngine.agora.agoraevent.ActiveSpeaker -> {
                    // The speaker uid is passed on as a String, not as the engine's numeric id.
                    handleActiveSpeaker(event.uid.toString())
                }
                is com.lorlania.core.mediaEngine.agora.agoraevent.LoudestParticipantIsLocalSDK -> {
                    // The local-speaker flag, speaker count, participant list and total volume all
                    // come from the same engine event, so they describe one moment.
                    handleTopSpeakers(
                        isLocalUserSpeaker = event.isLocalParticipantIsSpeaking,
                        totalSpeaker = event.numberOfLoudestSpeakers,
                        listParticipants = event.listActiveParticipant,
                        totalVolumes = event.totalVolume
                    )
                }
                is com.lorlania.core.mediaEngine.agora.agoraevent.UserSpeakingWhileMute -> {
                    jmClientEvent.invokeEvent(OnUserSpeakingWhileMute)
                }
                is com.lorlania.core.mediaEngine.agora.agoraevent.OnRtcStats -> {
                    jmClientEvent.invokeEvent(
                        OnRtcStatsReceived(
                            rtcStatsInfo = event.rtcStats
                        )
                    )
                }
                is com.lorlania.core.mediaEngine.agora.agoraevent.OnSDKError -> {
                    jmClientEvent.invokeEvent(
                        OnJmClientError(
                            jMCoreError = event.coreSDKError
                        )
                    )
                }
                is com.lorlania.core.mediaEngine.agora.agoraevent.ScreenShareStarted -> {
                    jmClientEvent.invokeEvent(
                         OnScreenShareStarted(
                             view = event.remoteView
                         )
                    )
                }
                is com.lorlania.core.mediaEngine.agora.agoraevent.ScreenShareStop -> {
                    jmClientEvent.invokeEvent(
                        OnScreenShareStop(
                             isLocalScreenShare = event.isScreenShareStop)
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
        // Each collector gets this client so it can update client state and emit events. Like the
        // other observers, this call does not return while collection continues.
        mediaController.jMSharedMessageEventFlow.collect(
            JMMediaMessageSharedEventFlowCollector(this@JMClient)
        )
    }
    /**
     * observeJMMediaSharedEventFlow
     * this method is used to observe the media shared event
     * from the media engine
     */
    private suspend fun observeJMMediaSharedEventFlow() {
        mediaController.jMSharedEventFlow.collect(
            JMMediaSharedEventFlowCollector(this@JMClient)
        )
    }

    /**
     * observeMessageSharedFlowEvent
     * this method is used to observe the message shared event
     * from the channel message shared flow collector
     */
    private suspend fun observeMessageSharedFlowEvent() {
        // The flow is obtained from the participant controller when this runs, so
        // participantController must already be set.
        participantController.channelMessageSharedFlowEventCollector().collect(
            MessageSharedFlowEventCollector(this@JMClient)
        )
    }

    /**
     * this method is used to listen to the participant update events and pass them on
     */
    private suspend fun observeParticipantUpdate() {
        // Updates are passed to the collector in the order the flow emits them.
        participantUpdateEventFlow.events.collect(
            ParticipantUpdateCollector(this@JMClient)
        )
    }

}
