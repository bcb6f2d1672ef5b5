/*
 * Turns media SDK callbacks into app events. Most callbacks log, wrap their arguments in a
 * JMMediaEvent subtype and emit it on the media event flow from a coroutine in the injected scope.
 * Broadcast and peer messages take a separate path: they are parsed into conference messages and
 * emitted on the channel message flow. The only state kept between callbacks is
 * localNetworkQuality, which is fed on every network quality report.
 */
package com.lorlania.core.mediaEngine.jmmedia

import com.galsavik.jmmediasdk.ActiveParticipant
import com.galsavik.jmmediasdk.IJMMediaEngineEventHandler
import com.galsavik.jmmediasdk.JMCONNECTIONSTATE
import com.galsavik.jmmediasdk.NetworkStatistics
import com.galsavik.jmmediasdk.UserInfo
import com.lorlania.core.log.Logger
import com.lorlania.core.mediaEngine.conference.message.event.ConferenceMessageShareEvent
import com.lorlania.core.mediaEngine.conference.message.event.LorlaNiaEventMessage
import com.lorlania.core.mediaEngine.conference.message.event.MessageEventFactory
import com.lorlania.core.mediaEngine.conference.model.ConferenceMessage
import com.lorlania.core.mediaEngine.conference.model.SdkParticipant
import com.lorlania.core.shareevent.SharedEventFlow
import com.lorlania.core.utils.BaseUrl
import com.lorlania.core.utils.JMNetwork
import com.lorlania.core.utils.JMNetworkQuality
import com.lorlania.core.utils.NetworkInfoStats
import java.util.HashMap
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import org.json.JSONObject

class JMMediaSdkEventHandler(
    private val coroutineScope: CoroutineScope,
    private val jmMediaSharedEventFlow: SharedEventFlow<JMMediaEvent>,
    private val channelMessageSharedFlowEvent: SharedEventFlow<ConferenceMessageShareEvent>
) :
    IJMMediaEngineEventHandler {

    /**
     * Lives as long as the handler, so each network quality report is added to the same tracker
     * before the current quality is read back.
     */
    private val localNetworkQuality = JMNetwork()

    /**
     * If parsing returns null, nothing is emitted. Both emissions run in a new IO scope rather
     * than coroutineScope, so cancelling the injected scope does not cancel them.
     */
    private fun handleBroadcastMessages(msg: JSONObject) {
        val jsonString = msg.toString()
        val message = ConferenceMessage.fromJson(jsonString)
        // Missing sender fields fall back to empty strings
        val participant = SdkParticipant(
            message?.sender?.uri ?: "",
            message?.sender?.uri ?: "", message?.sender?.name ?: ""
        )


        // In customize mode the raw JSON and the participant JSON are forwarded as they are.
        // Otherwise the factory maps the message to a typed event, and a null result drops the
        // message.
        message?.let {
            if (BaseUrl.isCustomize) {
                CoroutineScope(Dispatchers.IO).launch {
                    channelMessageSharedFlowEvent.invokeEvent(
                        LorlaNiaEventMessage(
                            msg.toString(),
                            participant.toJsonString()
                        )
                    )
                }
            } else {

                val messageEvent = MessageEventFactory.INSTANCE.getMessageEvent(it, participant)
                messageEvent?.let { event ->
                    CoroutineScope(Dispatchers.IO).launch {
                        channelMessageSharedFlowEvent.invokeEvent(event)
                    }
                }
            }
        }
    }

    override fun onBroadcastMessage(msg: JSONObject) {
        Logger.info(TAG, msg.toString())
        handleBroadcastMessages(msg)
    }


    /**
     * Peer messages go through the same handler as broadcasts, so the emitted event does not
     * record which callback delivered it.
     */
    override fun onBroadcastMessageToPeer(msg: JSONObject) {
        Logger.info(TAG, msg.toString())
        handleBroadcastMessages(msg)
    }

    /**
     * Not an SDK override. It emits the same JMClose event that onError emits, carrying the given
     * status.
     */
    fun onClose(status: String) {
        coroutineScope.launch {
            jmMediaSharedEventFlow.invokeEvent(JMClose(status))
        }
    }

    override fun onConnectionStateChanged(state: JMCONNECTIONSTATE) {
        Logger.info(TAG, "onConnectionStateChanged to $state")
        // DISCONNECTED becomes JMConnectionLost, CONNECTED becomes a rejoin-success event with
        // fixed arguments, and RECONNECTING becomes a state-change event. Any other state is only
        // logged.
        when (state) {
            JMCONNECTIONSTATE.DISCONNECTED -> {
                coroutineScope.launch {
                    jmMediaSharedEventFlow.invokeEvent(JMConnectionLost)
                }
            }

            JMCONNECTIONSTATE.CONNECTED -> {
                coroutineScope.launch {
                    jmMediaSharedEventFlow.invokeEvent(JMOnRejoinChannelSuccess("JMMedia", 0, 0))
                }
            }

            JMCONNECTIONSTATE.RECONNECTING -> {
                coroutineScope.launch {
                    jmMediaSharedEventFlow.invokeEvent(JMConnectionStateChanged(4, 0))
                }
            }

            else -> Logger.info(TAG, "onConnectionStateChanged to $state")
        }
    }


    override fun onDeviceChanged(devices: HashMap<String, JSONObject>) {

        coroutineScope.launch {
            jmMediaSharedEventFlow.invokeEvent(JMdeviceChanged(devices))
        }
    }


    override fun onError(errorMsg: String) {
        Logger.error(TAG, errorMsg)

        // An SDK error is reported as a close, with the error text as its status.
        coroutineScope.launch {
            jmMediaSharedEventFlow.invokeEvent(JMClose(errorMsg))
        }
    }


    override fun onJoinSuccess(uId: String) {
        Logger.info(TAG, "Local Used Join Success with UID  = $uId")
        // This is the only emission here pinned to the main dispatcher; the others use the scope's
        // own dispatcher.
        coroutineScope.launch(Dispatchers.Main) {
            jmMediaSharedEventFlow.invokeEvent(JMonJoinSuccess(uId))
        }
    }

    override fun onNetworkQuality(stats: NetworkStatistics) {
        Logger.debug(TAG, "JMMedia NetworkQuality : $stats")
        localNetworkQuality.checkConnection(stats.networkQuality)
        // When the tracker has no current quality, the function returns here and emits neither the
        // quality event nor the stats event.
        val quality: JMNetworkQuality = localNetworkQuality.getCurrentQuality() ?: return
        coroutineScope.launch {
            jmMediaSharedEventFlow.invokeEvent(JMOnNetworkQualityEvent(quality))
        }
        // Only jitter and the local and remote packet loss are forwarded from the SDK statistics.
        val networkStats = NetworkInfoStats(
            stats.jitter,
            stats.localPacketLoss,
            stats.remotePacketLoss
        )
        coroutineScope.launch {
            jmMediaSharedEventFlow.invokeEvent(JMOnNetworkStats(networkStats))
        }
    }


    override fun onTopSpeakers(listActiveParticipant: List<ActiveParticipant>) {


        coroutineScope.launch {
            // The SDK's list of active participants is passed on unchanged.
            jmMediaSharedEventFlow.invokeEvent(JMtopSpeakers(listActiveParticipant))
        }
    }


    override fun onUserJoined(user: UserInfo) {
        Logger.info(TAG, "Remote Participant has Joined with UID = ${user.userId}")
        coroutineScope.launch {
            jmMediaSharedEventFlow.invokeEvent(JMuserJoined(user))
        }

    }


    override fun onUserLeft(id: String, reason: String) {
        Logger.info(TAG, "onUserLeft with UID  = $id")
        coroutineScope.launch {
            jmMediaSharedEventFlow.invokeEvent(JMuserLeft(id, reason))
        }

    }

    override fun onUserPublished(id: String, type: String) {
        Logger.info(TAG, "Remote Participant onUserPublished with UID  = $id")
        coroutineScope.launch {
            jmMediaSharedEventFlow.invokeEvent(JMuserPublished(id, type))
        }

    }

    override fun onUserUnPublished(id: String, type: String) {
        Logger.info(TAG, "Remote Participant onUserUnPublished with UID  = $id")
        coroutineScope.launch {
            jmMediaSharedEventFlow.invokeEvent(JMuserUnPublished(id, type))
        }

    }


    /**
     * Only logged; no event is emitted for missing video.
     */
    override fun onVideoUnavailable(userId: String) {
        Logger.debug(TAG, "video unavailable for user $userId")


    }

    /**
     * Camera failures are accepted but produce no log and no event.
     */
    override fun onCamFailed(message: String) {

    }

    /**
     * Microphone failures are dropped in the same way as camera failures.
     */
    override fun onMicFailed(message: String) {

    }


    /**
     * Holds the log tag shared by every Logger call in this handler.
     */
    private companion object {
        private const val TAG = "JMMediaSdkEventHandler"
    }
}
