package org.galsavik.meet.webinar;

import kotlin.coroutines.CoroutineContext;
import kotlinx.coroutines.flow.Flow;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import org.galsavik.meet.network.data.Result;
import org.galsavik.meet.webinar.model.AttendeeResponse;

/**
 * Polls one webinar's attendees as a Flow of results; meetingId may be null.
 */
public interface AttendeePoller {
    @NotNull Flow<Result<AttendeeResponse>> attendeePolling(@NotNull String type, @Nullable String meetingId, boolean isGuest, int interval, @NotNull CoroutineContext contextElementBase);

    void close();
}
