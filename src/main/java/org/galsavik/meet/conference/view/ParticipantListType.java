/*
 * Six participant list kinds; getEntries hands out one cached EnumEntries built from values() at
 * class load, in declaration order from SPEAKER to ATTENDEES.
 */
package org.galsavik.meet.conference.view;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

import org.jetbrains.annotations.NotNull;

public enum ParticipantListType {
    SPEAKER,
    AUDIENCE,
    VC_ROOM,
    WAITING,
    INVITEES,
    ATTENDEES;

    @NotNull
    public static EnumEntries getEntries() {
        return ENTRIES;
    }

    private static final EnumEntries ENTRIES = EnumEntriesKt.enumEntries(values());
}
