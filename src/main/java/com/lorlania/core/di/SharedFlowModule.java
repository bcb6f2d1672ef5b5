package com.lorlania.core.di;

import com.lorlania.core.main.event.JmClientEvent;
import com.lorlania.core.main.event.ParticipantUpdateEvent;
import com.lorlania.core.mediaEngine.conference.message.event.ConferenceMessageShareEvent;
import com.lorlania.core.mediaEngine.conference.message.event.ScreenShareEvent;
import com.lorlania.core.shareevent.SharedEventFlow;
import com.lorlania.core.websocket.model.SocketMessageEvent;

import org.jetbrains.annotations.NotNull;

/**
 * Several getters share one event type but are separate streams. For example, participant updates
 * have a general flow and a socket flow, so callers must pick the matching getter.
 */
public interface SharedFlowModule {
    @NotNull
    SharedEventFlow<ConferenceMessageShareEvent> getAgoraMessageClientCallbackFlow();

    @NotNull
    SharedEventFlow<ConferenceMessageShareEvent> getAgoraChannelMessageCallbackFlow();

    @NotNull
    SharedEventFlow<SocketMessageEvent> getSocketSharedFlowEvent();

    @NotNull
    SharedEventFlow<ConferenceMessageShareEvent> getChannelMessageSharedFlowEvent();

    @NotNull
    SharedEventFlow<ScreenShareEvent> getScreenShareEventFlow();

    /**
     * Network and client events both carry JmClientEvent yet come from different getters.
     */
    @NotNull
    SharedEventFlow<JmClientEvent> getJmClientNetworkFlow();

    @NotNull
    SharedEventFlow<JmClientEvent> getJmClientEventFlow();

    @NotNull
    SharedEventFlow<ParticipantUpdateEvent> getParticipantUpdateEventFlow();


    @NotNull
    SharedEventFlow<ParticipantUpdateEvent> getParticipantUpdateSocketEventFlow();
}
