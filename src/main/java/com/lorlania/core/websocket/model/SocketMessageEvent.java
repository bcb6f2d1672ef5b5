/*
 * Empty marker type for the events emitted by WebSocketManager's share message flow.
 */
package com.lorlania.core.websocket.model;

public interface SocketMessageEvent {
}
