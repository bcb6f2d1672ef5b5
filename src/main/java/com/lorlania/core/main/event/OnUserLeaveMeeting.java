package com.lorlania.core.main.event;

import org.jetbrains.annotations.NotNull;

/**
 * The private constructor makes INSTANCE the sole value, so identity checks distinguish this
 * event.
 */
public final class OnUserLeaveMeeting implements JmClientEvent {
    @NotNull
    public static final OnUserLeaveMeeting INSTANCE = new OnUserLeaveMeeting();

    private OnUserLeaveMeeting() {
    }
}
