package com.lorlania.core.main;

import org.jetbrains.annotations.NotNull;

/**
 * Stateless singleton join error, so it can be compared by identity with INSTANCE.
 */
public final class InvalidConfigurationError implements JMMeetingJoinError {
    @NotNull
    public static final InvalidConfigurationError INSTANCE = new InvalidConfigurationError();

    private InvalidConfigurationError() {
    }
}
