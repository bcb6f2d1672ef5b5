/*
 * Turns each Agora RTM channel message into a ConferenceMessage. It publishes the event that
 * MessageEventFactory builds from that message on the EventBus. The member, attribute and count
 * callbacks do nothing.
 */
package org.galsavik.meet.libraries.agora

import io.agora.rtm.RtmChannelAttribute
import io.agora.rtm.RtmChannelListener
import io.agora.rtm.RtmChannelMember
import io.agora.rtm.RtmMessage
import org.galsavik.meet.conference.message.event.MessageEventFactory
import org.galsavik.meet.conference.model.ConferenceMessage
import org.galsavik.meet.conference.model.SdkParticipant
import org.galsavik.meet.libraries.eventbus.EventBus
import org.galsavik.meet.libraries.logger.Logger

class AgoraChannelMessageCallback(private val logger: Logger) : RtmChannelListener {

    /**
     * The sender's userId fills both of the first two SdkParticipant arguments. The name comes
     * from the parsed message, or an empty string when parsing yields null or there is no sender
     * name. Nothing is published when either parsing or the factory returns null.
     */
    override fun onMessageReceived(message: RtmMessage, fromMember: RtmChannelMember) {
        val msg = ConferenceMessage.fromJson(message.text)
        val participant = SdkParticipant(
            fromMember.userId, fromMember.userId, msg?.sender?.name ?: ""
        )
        logger.debug(TAG, "onMessageReceived with $msg, $participant")
        msg?.let {
            val event = MessageEventFactory.INSTANCE.getMessageEvent(it, participant)
            event?.let {
                EventBus.publish(event)
            }
        }
    }

    override fun onMemberJoined(member: RtmChannelMember) {
        // no-op
    }

    override fun onMemberLeft(member: RtmChannelMember) {
        // no-op
    }

    override fun onAttributesUpdated(attributeList: List<RtmChannelAttribute>) {
        // no-op
    }

    override fun onMemberCountUpdated(memberCount: Int) {
        // no-op
    }

    private companion object {
        private const val TAG = "AgoraChannelMessageCallback"
    }
}
