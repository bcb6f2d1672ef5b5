package com.lorlania.core.main.models;

import org.jetbrains.annotations.NotNull;

/**
 * The private constructor makes INSTANCE the only value, so == identifies this event.
 */
public final class ScreenSharePermissionEvent implements ScreenShareEventsMessages {
    @NotNull
    public static final ScreenSharePermissionEvent INSTANCE = new ScreenSharePermissionEvent();

    private ScreenSharePermissionEvent() {
    }
}
