package org.galsavik.meet.conference.events;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

import org.jetbrains.annotations.NotNull;

public enum State {
    /**
     * A new recording session was created on the server.
     * <p>
     * The recorder on the server is not been started yet.
     */
    ALLOWED,
    /**
     * The recorder for an active recording session has been started.
     */
    STARTED,
    /**
     * The recorder for an active recording session has been stopped.
     */
    STOPPED,
    /**
     * This participant joined a recording session that is currently been recorded
     *
     * on the server.
     */
    JOINED;

    @NotNull
    public static EnumEntries<State> getEntries() {
        return $ENTRIES;
    }

    private static final EnumEntries $ENTRIES = EnumEntriesKt.enumEntries(values());

    State() {
    }
}
