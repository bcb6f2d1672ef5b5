/*
 * Holds the event streams that core components use to publish and observe events, with one
 * SharedEventFlow per event kind. Several properties return the same object as another property,
 * so an event emitted through one name reaches collectors of the other. Each flow is created
 * lazily on the first read of any name that points to it.
 */
package com.lorlania.core.di

import com.lorlania.core.main.event.JmClientEvent
import com.lorlania.core.main.event.ParticipantUpdateEvent
import com.lorlania.core.mediaEngine.conference.message.event.ConferenceMessageShareEvent
import com.lorlania.core.mediaEngine.conference.message.event.ScreenShareEvent
import com.lorlania.core.shareevent.SharedEventFlow
import com.lorlania.core.websocket.model.SocketMessageEvent

internal class SharedFlowModuleImpl : SharedFlowModule {

    /**
     * This flow also backs agoraMessageClientCallbackFlow and channelMessageSharedFlowEvent, so
     * all three names give one instance.
     */
    override val agoraChannelMessageCallbackFlow: SharedEventFlow<ConferenceMessageShareEvent> by lazy {
        SharedEventFlow()
    }
    override val agoraMessageClientCallbackFlow: SharedEventFlow<ConferenceMessageShareEvent> by lazy {
        agoraChannelMessageCallbackFlow
    }
    /**
     * jmClientEventFlow reads this property, so both names give the same instance.
     */
    override val jmClientNetworkFlow: SharedEventFlow<JmClientEvent> by lazy {
        SharedEventFlow()
    }
    override val channelMessageSharedFlowEvent: SharedEventFlow<ConferenceMessageShareEvent> by lazy {
        agoraChannelMessageCallbackFlow
    }
    /**
     * participantUpdateSocketEventFlow returns this same instance.
     */
    override val participantUpdateEventFlow: SharedEventFlow<ParticipantUpdateEvent> by lazy {
        SharedEventFlow()
    }
    override val jmClientEventFlow: SharedEventFlow<JmClientEvent> by lazy {
        jmClientNetworkFlow
    }
    /**
     * Unlike the aliased flows, this flow and screenShareEventFlow each own a separate instance
     * that no other name reaches.
     */
    override val socketSharedFlowEvent: SharedEventFlow<SocketMessageEvent> by lazy {
        SharedEventFlow<SocketMessageEvent>()
    }
    override val participantUpdateSocketEventFlow: SharedEventFlow<ParticipantUpdateEvent> by lazy {
        participantUpdateEventFlow
    }
    override val screenShareEventFlow: SharedEventFlow<ScreenShareEvent> by lazy {
        SharedEventFlow<ScreenShareEvent>()
    }
}
