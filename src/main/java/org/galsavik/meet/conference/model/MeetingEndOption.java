/*
 * Three choices for ending a meeting, END, LEAVE or DISMISS, also available as one cached list in
 * declaration order.
 */
package org.galsavik.meet.conference.model;

import kotlin.enums.EnumEntries;

import org.jetbrains.annotations.NotNull;

import kotlin.enums.EnumEntriesKt;

public enum MeetingEndOption {
    END,
    LEAVE,
    DISMISS;

    private static final EnumEntries $ENTRIES = EnumEntriesKt.enumEntries(values());

    @NotNull
    public static EnumEntries getEntries() {
        return $ENTRIES;
    }
}
