package com.lorlania.core.main.event;

import org.jetbrains.annotations.NotNull;

/**
 * This is a singleton marker with no state. The private constructor keeps INSTANCE the only
 * instance.
 */
public final class OnUserSpeakingWhileMute implements JmClientEvent {
    @NotNull
    public static final OnUserSpeakingWhileMute INSTANCE = new OnUserSpeakingWhileMute();

    private OnUserSpeakingWhileMute() {
    }
}
