package com.lorlania.core.main.models;

import org.jetbrains.annotations.NotNull;

/**
 * The private constructor makes INSTANCE unique, so this stop event can be matched with ==.
 */
public final class ScreenShareStopEvent implements ScreenShareEventsMessages {
    @NotNull
    public static final ScreenShareStopEvent INSTANCE = new ScreenShareStopEvent();

    private ScreenShareStopEvent() {
    }
}
