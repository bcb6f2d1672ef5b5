package com.lorlania.core.websocket;

/**
 * Share messages come out of collectShareMessageFlow as socket message events.
 */
public interface WebSocketManager {
    public void initializeSocket();

    public void pingPong();

    public void closeSocket();

    @org.jetbrains.annotations.NotNull()
    public kotlinx.coroutines.flow.Flow<com.lorlania.core.websocket.model.SocketMessageEvent> collectShareMessageFlow();
}
