package com.lorlania.core.main;

import org.jetbrains.annotations.NotNull;

/**
 * Stateless singleton join error, so it can be compared by identity with INSTANCE.
 */
public final class InvalidMeetingDetails implements JMMeetingJoinError {
    @NotNull
    public static final InvalidMeetingDetails INSTANCE = new InvalidMeetingDetails();

    private InvalidMeetingDetails() {
    }
}
