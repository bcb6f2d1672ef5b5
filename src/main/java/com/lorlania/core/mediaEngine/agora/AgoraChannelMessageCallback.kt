/*
 * Receives Agora RTM channel events and forwards each parsed text message onto a shared event
 * flow. Only onMessageReceived does any work; the member, count and attribute callbacks are empty.
 * Each message is parsed from JSON and paired with a sender built from the RTM member's user id.
 * It is then either passed on as raw text when BaseUrl.isCustomize is set, or turned into a typed
 * event by MessageEventFactory. Every emission runs in a new IO coroutine, so the RTM callback
 * returns without waiting on invokeEvent.
 */
package com.lorlania.core.mediaEngine.agora

import com.lorlania.core.log.Logger
import com.lorlania.core.mediaEngine.conference.message.event.ConferenceMessageShareEvent
import com.lorlania.core.mediaEngine.conference.message.event.LorlaNiaEventMessage
import com.lorlania.core.mediaEngine.conference.message.event.MessageEventFactory
import com.lorlania.core.mediaEngine.conference.model.ConferenceMessage
import com.lorlania.core.mediaEngine.conference.model.SdkParticipant
import com.lorlania.core.shareevent.SharedEventFlow
import com.lorlania.core.utils.BaseUrl
import io.agora.rtm.RtmChannelAttribute
import io.agora.rtm.RtmChannelListener
import io.agora.rtm.RtmChannelMember
import io.agora.rtm.RtmMessage
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class AgoraChannelMessageCallback(
    private val channelMessageSharedFlowEvent: SharedEventFlow<ConferenceMessageShareEvent>
) : RtmChannelListener {
    override fun onMemberCountUpdated(memberCount: Int) {
    }

    override fun onAttributesUpdated(attributeList: MutableList<RtmChannelAttribute>) {

    }

    override fun onMessageReceived(message: RtmMessage, fromMember: RtmChannelMember) {
        val conferenceMessage = ConferenceMessage.fromJson(message.text)
        // The member's user id fills both uri and id; the name comes from the parsed message, and
        // is empty when parsing gave null.
        val participant =
            SdkParticipant(
                uri = fromMember.userId,
                name = conferenceMessage?.sender?.name.orEmpty(),
                id = fromMember.userId
            )
        Logger.debug(
            TAG,
            "RtmChannelListener onMessageReceived with $conferenceMessage, $participant"
        )

        // A null parse result is still logged above, but it stops here, so nothing is emitted for
        // that text.
        conferenceMessage ?: return
        // In this mode the original text and the sender as JSON are sent unchanged, and the
        // factory is skipped.
        if (BaseUrl.isCustomize) {
            CoroutineScope(Dispatchers.IO).launch {
                channelMessageSharedFlowEvent.invokeEvent(
                    LorlaNiaEventMessage(
                        message.text,
                        participant.toJsonString()
                    )
                )
            }
        } else {
            val messageEvent = MessageEventFactory.INSTANCE.getMessageEvent(conferenceMessage, participant)
            // A null from the factory means the message has no event mapping, so it is dropped
            // without emitting.
            if (messageEvent != null) {

                CoroutineScope(Dispatchers.IO).launch {
                    channelMessageSharedFlowEvent.invokeEvent(
                        messageEvent
                    )
                }
            }
        }
    }

    override fun onMemberJoined(member: RtmChannelMember) {
    }

    override fun onMemberLeft(member: RtmChannelMember) {
    }

    private companion object {
        @Deprecated("TAG")
        private const val TAG = "AgoraChannelMessageCallback"
    }
}
