package com.lorlania.core.mediaEngine.agora.agoraevent;

import org.jetbrains.annotations.NotNull;

/**
 * This is unrelated to main.event.OnConnectionLost. The private constructor keeps INSTANCE unique.
 */
public final class ConnectionLost implements AgoraEvent {
    @NotNull
    public static final ConnectionLost INSTANCE = new ConnectionLost();

    private ConnectionLost() {
    }
}
