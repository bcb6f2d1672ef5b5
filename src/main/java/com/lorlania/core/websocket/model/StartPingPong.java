package com.lorlania.core.websocket.model;

/**
 * The private constructor keeps INSTANCE the only value, so compare by identity.
 */
public final class StartPingPong implements com.lorlania.core.websocket.model.SocketMessageEvent {
    @org.jetbrains.annotations.NotNull()
    public static final com.lorlania.core.websocket.model.StartPingPong INSTANCE = new StartPingPong();

    private StartPingPong() {
        super();
    }
}
