/*
 * Lists two modes, ADD and TRANSFER, and exposes them as a Kotlin EnumEntries list built once from
 * values().
 */
package org.galsavik.meet.schedule.model;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

import org.jetbrains.annotations.NotNull;

public enum AddOrTransfer {
    ADD,
    TRANSFER;

    private static final EnumEntries $ENTRIES = EnumEntriesKt.enumEntries(values());

    @NotNull
    public static EnumEntries getEntries() {
        return $ENTRIES;
    }
}
