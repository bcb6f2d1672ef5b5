package com.lorlania.core.websocket;

/**
 * Share messages come out of collectShareMessageFlow as raw strings.
 */
public interface WebSocketManager {
    public void initializeSocket();

    public void pingPong();

    public void closeSocket();

    @org.jetbrains.annotations.NotNull()
    public kotlinx.coroutines.flow.Flow<java.lang.String> collectShareMessageFlow();
}
