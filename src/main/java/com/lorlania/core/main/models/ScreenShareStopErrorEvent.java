package com.lorlania.core.main.models;

import org.jetbrains.annotations.NotNull;

/**
 * This is a singleton error marker. The private constructor keeps INSTANCE the only instance.
 */
public final class ScreenShareStopErrorEvent implements ScreenShareEventsMessages {
    @NotNull
    public static final ScreenShareStopErrorEvent INSTANCE = new ScreenShareStopErrorEvent();

    private ScreenShareStopErrorEvent() {
    }
}
