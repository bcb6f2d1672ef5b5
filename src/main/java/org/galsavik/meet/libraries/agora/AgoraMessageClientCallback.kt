/*
 * Handles peer-to-peer Agora RTM messages in the same way the channel listener handles channel
 * messages. Each text is parsed into a ConferenceMessage, MessageEventFactory maps it to an event,
 * and the EventBus publishes that event. Connection changes are logged, and the token and
 * peer-status callbacks do nothing.
 */
package org.galsavik.meet.libraries.agora

import io.agora.rtm.RtmClientListener
import io.agora.rtm.RtmMessage
import org.galsavik.meet.conference.message.event.MessageEventFactory
import org.galsavik.meet.conference.model.ConferenceMessage
import org.galsavik.meet.conference.model.SdkParticipant
import org.galsavik.meet.libraries.eventbus.EventBus
import org.galsavik.meet.libraries.logger.Logger

class AgoraMessageClientCallback(private val logger: Logger) : RtmClientListener {

    /**
     * The peerId fills both of the first two SdkParticipant arguments. The name falls back to an
     * empty string when parsing yields null or there is no sender name. Nothing is published if
     * parsing or the factory returns null.
     */
    override fun onMessageReceived(message: RtmMessage, peerId: String) {
        // Parse the message to corresponding conference message.
        val msg = ConferenceMessage.fromJson(message.text)
        val participant = SdkParticipant(peerId, peerId, msg?.sender?.name ?: "")
        logger.debug(TAG, "onMessageReceived with $msg, $participant")
        msg?.let {
            val event = MessageEventFactory.INSTANCE.getMessageEvent(it, participant)
            event?.let {
                EventBus.publish(event)
            }
        }
    }

    /**
     * Only logged; connection changes on the messaging client do not reach the EventBus.
     */
    override fun onConnectionStateChanged(state: Int, reason: Int) {
        logger.debug(TAG, "onConnectionStateChanged with state = [$state], reason = [$reason]")
    }

    override fun onTokenPrivilegeWillExpire() {
        // no-op
    }

    override fun onPeersOnlineStatusChanged(peersStatus: MutableMap<String, Int>) {
        // no-op
    }

    override fun onTokenExpired() {
        // no-op
    }

    private companion object {
        private const val TAG = "AgoraMessageClientCallback"
    }
}
