/*
 * Action types for room connection status messages, each holding the string that getActionType
 * returns; RemoveParticipant is the only constant and maps to the identical string.
 */
package com.lorlania.core.websocket.model;

public enum RoomConnectionStatusActionType {
    RemoveParticipant("RemoveParticipant");

    @org.jetbrains.annotations.NotNull()
    private final java.lang.String actionType;

    private RoomConnectionStatusActionType(java.lang.String actionType) {
        this.actionType = actionType;
    }

    @org.jetbrains.annotations.NotNull()
    public final java.lang.String getActionType() {
        return actionType;
    }
}
