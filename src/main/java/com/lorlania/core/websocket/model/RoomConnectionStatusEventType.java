/*
 * Event types for room connection status messages, mapping Update to "update" and Refresh to
 * "refresh" through getEventType.
 */
package com.lorlania.core.websocket.model;

public enum RoomConnectionStatusEventType {
    Update("update"),
    Refresh("refresh");

    @org.jetbrains.annotations.NotNull()
    private final java.lang.String eventType;

    private RoomConnectionStatusEventType(java.lang.String eventType) {
        this.eventType = eventType;
    }

    @org.jetbrains.annotations.NotNull()
    public final java.lang.String getEventType() {
        return eventType;
    }
}
