package org.galsavik.meet.webinar;

import flow.CallStateFlow;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import app.coroutines.ContextElementBase;

/**
 * Polls one webinar's attendees as a CallStateFlow; guestToken may be null.
 */
public interface AttendeePoller {
    @NotNull CallStateFlow attendeePolling(@NotNull String webinarId, @Nullable String guestToken, boolean isGuest, int interval, @NotNull ContextElementBase contextElementBase);

    void close();
}
