package com.lorlania.core.main.models;

import org.jetbrains.annotations.NotNull;

/**
 * The private constructor leaves INSTANCE as the sole value, so identity comparison is reliable.
 */
public final class ScreenShareStartEvent implements ScreenShareEventsMessages {
    @NotNull
    public static final ScreenShareStartEvent INSTANCE = new ScreenShareStartEvent();

    private ScreenShareStartEvent() {
    }
}
