/*
 * Two-state flag, NOTIFY or NONE, with the constants also exposed as one cached list in
 * declaration order.
 */
package org.galsavik.meet.conference.model;

import kotlin.enums.EnumEntries;

import org.jetbrains.annotations.NotNull;

import kotlin.enums.EnumEntriesKt;

public enum LeaveAllStatus {
    NOTIFY,
    NONE;

    private static final EnumEntries $ENTRIES = EnumEntriesKt.enumEntries(values());

    @NotNull
    public static EnumEntries getEntries() {
        return $ENTRIES;
    }
}
