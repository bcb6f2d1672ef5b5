package com.lorlania.core.websocket.model;

/**
 * Has no state; INSTANCE is the only value, so compare by identity.
 */
public final class StartRecording implements com.lorlania.core.websocket.model.SocketMessageEvent {
    @org.jetbrains.annotations.NotNull()
    public static final com.lorlania.core.websocket.model.StartRecording INSTANCE = new StartRecording();

    private StartRecording() {
        super();
    }
}
