/*
 * Meeting lifecycle states. InvitationTemplateBuilder tests only ONGOING and SCHEDULED, so NEW and
 * NONE take the scheduled body and never get the calendar-add line.
 */
package org.galsavik.meet.sharemeeting;

import kotlin.enums.EnumEntries;

import kotlin.enums.EnumEntriesKt;

import org.jetbrains.annotations.NotNull;

public enum MeetingState {
    NEW,
    ONGOING,
    SCHEDULED,
    NONE;

    private static final EnumEntries $ENTRIES = EnumEntriesKt.enumEntries(values());

    @NotNull
    public static EnumEntries getEntries() {
        return $ENTRIES;
    }
}
