package org.galsavik.meet.conference.events;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

import org.jetbrains.annotations.NotNull;

/**
 * State of the conference recorder.
 */
public enum RecorderState {
    /**
     * The conference does not have a recorder attached.
     */
    NOT_ATTACHED,
    /**
     * The recorder is currently recording.
     */
    RECORDING,
    /**
     * The recorder is paused.
     */
    PAUSED,
    /**
     * The recorder is currently been stopped.
     */
    STOPPED,
    /**
     * Unknown recorder state.
     */
    UNKNOWN;

    @NotNull
    public static EnumEntries<RecorderState> getEntries() {
        return $ENTRIES;
    }

    private static final EnumEntries $ENTRIES = EnumEntriesKt.enumEntries(values());

    RecorderState() {
    }
}
