/*
 * Callback for one incoming socket chat message with its lorlaniaId and an optional coroutine
 * scope.
 */
package com.lorlania.core.websocket;

public interface ISocketMessage {
    public void onSocketMessage(@org.jetbrains.annotations.NotNull()
    java.lang.String lorlaniaId, @org.jetbrains.annotations.NotNull()
    java.lang.String chatMessage, @org.jetbrains.annotations.Nullable()
    kotlinx.coroutines.CoroutineScope contextHolder);
}
