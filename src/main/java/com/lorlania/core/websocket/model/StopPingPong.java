package com.lorlania.core.websocket.model;

/**
 * The private constructor leaves INSTANCE as the sole value; compare by identity.
 */
public final class StopPingPong implements com.lorlania.core.websocket.model.SocketMessageEvent {
    @org.jetbrains.annotations.NotNull()
    public static final com.lorlania.core.websocket.model.StopPingPong INSTANCE = new StopPingPong();

    private StopPingPong() {
        super();
    }
}
