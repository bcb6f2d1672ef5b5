package com.lorlania.core.main.event;

import org.jetbrains.annotations.NotNull;

/**
 * This is a singleton marker. The private constructor means INSTANCE is the only possible value,
 * so match it with ==.
 */
public final class OnHostDisconnectedParticipant implements JmClientEvent {
    @NotNull
    public static final OnHostDisconnectedParticipant INSTANCE = new OnHostDisconnectedParticipant();

    private OnHostDisconnectedParticipant() {
    }
}
