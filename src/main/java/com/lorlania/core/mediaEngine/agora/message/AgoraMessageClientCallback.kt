/*
 * Receives one-to-one RTM messages from the Agora RTM client and republishes them as conference
 * events on a shared event flow. Connection state changes are only logged, and the token and
 * peer-status callbacks do nothing. Each incoming message text is parsed into a ConferenceMessage,
 * and the sender is rebuilt from the peer id and the parsed sender name. BaseUrl.isCustomize
 * decides the output: either the raw text with the serialized sender, or a typed event from
 * MessageEventFactory, emitted from the main dispatcher.
 */
package com.lorlania.core.mediaEngine.agora.message

import com.lorlania.core.log.Logger
import com.lorlania.core.mediaEngine.conference.message.event.ConferenceMessageShareEvent
import com.lorlania.core.mediaEngine.conference.message.event.LorlaNiaEventMessage
import com.lorlania.core.mediaEngine.conference.message.event.MessageEventFactory
import com.lorlania.core.mediaEngine.conference.model.ConferenceMessage
import com.lorlania.core.mediaEngine.conference.model.SdkParticipant
import com.lorlania.core.shareevent.SharedEventFlow
import com.lorlania.core.utils.BaseUrl
import io.agora.rtm.RtmClientListener
import io.agora.rtm.RtmMessage
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class AgoraMessageClientCallback(private val channelMessageSharedFlowEvent: SharedEventFlow<ConferenceMessageShareEvent>) : RtmClientListener {
    private companion object {
        private const val TAG = "AgoraMessageClientCallback"
    }

    override fun onConnectionStateChanged(state: Int, reason: Int) {
        Logger.debug(TAG, "onConnectionStateChanged with state = [$state], reason = [$reason]")
    }

    override fun onTokenExpired() {
        // No Operation.
    }

    override fun onPeersOnlineStatusChanged(peersStatus: MutableMap<String, Int>) {
        // No Operation.
    }

    override fun onTokenPrivilegeWillExpire() {
        // No Operation.
    }

    /**
     * Parsing and building the sender come before the null check, so even a message whose text
     * does not parse is logged before it is dropped.
     */
    override fun onMessageReceived(message: RtmMessage, peerId: String) {
        val conferenceMessage = ConferenceMessage.fromJson(message.text)
        val sender = conferenceMessage?.sender
        val senderName = sender?.name ?: ""
        // The peer id fills both leading fields of SdkParticipant, and the name falls back to an
        // empty string when the parsed message carries no sender.
        val sdkSender = SdkParticipant(peerId, peerId, senderName)
        Logger.debug(TAG, "RtmClientListener onMessageReceived with $conferenceMessage, $sdkSender")
        if (conferenceMessage == null) return

        // With isCustomize set, the original JSON text is forwarded unchanged and
        // MessageEventFactory is skipped entirely.
        if (BaseUrl.isCustomize) {
            // Each emission launches in a new Main-dispatcher scope, so invokeEvent runs on the
            // main thread rather than on the thread that delivered the callback.
            CoroutineScope(Dispatchers.Main).launch {
                channelMessageSharedFlowEvent.invokeEvent(
                    LorlaNiaEventMessage(
                        message.text,
                        sdkSender.toJsonString(),
                    ),
                )
            }
        } else {
            // The factory result is nullable, and when it is null nothing is emitted for this
            // message.
            val messageEvent: ConferenceMessageShareEvent? = MessageEventFactory.INSTANCE.getMessageEvent(conferenceMessage, sdkSender)
            messageEvent?.let { conferenceMessageEvent ->
                CoroutineScope(Dispatchers.Main).launch {
                    channelMessageSharedFlowEvent.invokeEvent(conferenceMessageEvent)
                }
            }
        }
    }
}
