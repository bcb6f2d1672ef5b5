package com.lorlania.core.main.models;

import org.jetbrains.annotations.NotNull;

/**
 * This is a singleton marker. The private constructor keeps INSTANCE unique, so compare with ==.
 */
public final class ScreenShareStartErrorEvent implements ScreenShareEventsMessages {
    @NotNull
    public static final ScreenShareStartErrorEvent INSTANCE = new ScreenShareStartErrorEvent();

    private ScreenShareStartErrorEvent() {
    }
}
