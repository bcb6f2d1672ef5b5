/*
 * Dependency holder for the SharedEventFlow streams of the core: conference messages, socket
 * messages, screen-share events, client events and participant updates. Several streams share an
 * event type, so they are told apart by property and not by type. Three carry
 * ConferenceMessageShareEvent, two carry JmClientEvent and two carry ParticipantUpdateEvent.
 */
package com.lorlania.core.di

import com.lorlania.core.main.event.JmClientEvent
import com.lorlania.core.main.event.ParticipantUpdateEvent
import com.lorlania.core.mediaEngine.conference.message.event.ConferenceMessageShareEvent
import com.lorlania.core.mediaEngine.conference.message.event.ScreenShareEvent
import com.lorlania.core.shareevent.SharedEventFlow
import com.lorlania.core.websocket.model.SocketMessageEvent

interface SharedFlowModule {
    val agoraMessageClientCallbackFlow: SharedEventFlow<ConferenceMessageShareEvent>

    val agoraChannelMessageCallbackFlow: SharedEventFlow<ConferenceMessageShareEvent>

    val socketSharedFlowEvent: SharedEventFlow<SocketMessageEvent>

    val channelMessageSharedFlowEvent: SharedEventFlow<ConferenceMessageShareEvent>

    val screenShareEventFlow: SharedEventFlow<ScreenShareEvent>

    val jmClientNetworkFlow: SharedEventFlow<JmClientEvent>

    val jmClientEventFlow: SharedEventFlow<JmClientEvent>

    val participantUpdateEventFlow: SharedEventFlow<ParticipantUpdateEvent>

    val participantUpdateSocketEventFlow: SharedEventFlow<ParticipantUpdateEvent>
}
