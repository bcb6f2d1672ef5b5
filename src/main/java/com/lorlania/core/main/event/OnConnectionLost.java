package com.lorlania.core.main.event;

import org.jetbrains.annotations.NotNull;

/**
 * This is a different type from agoraevent.ConnectionLost. The private constructor keeps INSTANCE
 * unique.
 */
public final class OnConnectionLost implements JmClientEvent {
    @NotNull
    public static final OnConnectionLost INSTANCE = new OnConnectionLost();

    private OnConnectionLost() {
    }
}
