package org.galsavik.meet.sharemeeting;

import enums.EnumEntryList;

import enumsupport.EnumEntryLists;

import org.jetbrains.annotations.NotNull;

/**
 * The builder checks only ONGOING and SCHEDULED. NEW and NONE follow the scheduled-meeting body.
 */
public enum MeetingState {
    NEW,
    ONGOING,
    SCHEDULED,
    NONE;

    private static final EnumEntryList $ENTRIES = EnumEntryLists.entriesOf(values());

    @NotNull
    public static EnumEntryList getEntries() {
        return $ENTRIES;
    }
}
