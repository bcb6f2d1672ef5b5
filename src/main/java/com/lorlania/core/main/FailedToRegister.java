package com.lorlania.core.main;

import org.jetbrains.annotations.NotNull;

/**
 * Stateless singleton join error, so it can be compared by identity with INSTANCE.
 */
public final class FailedToRegister implements JMMeetingJoinError {
    @NotNull
    public static final FailedToRegister INSTANCE = new FailedToRegister();

    private FailedToRegister() {
    }
}
