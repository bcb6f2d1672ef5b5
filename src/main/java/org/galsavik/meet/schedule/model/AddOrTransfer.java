package org.galsavik.meet.schedule.model;

import kotlin.enums.EnumEntries;

import org.jetbrains.annotations.NotNull;

import u8.d_2;

public enum AddOrTransfer {
    ADD,
    TRANSFER;

    /**
     * Computed once from values() when the enum loads, so new constants are included
     * automatically.
     */
    private static final EnumEntries $ENTRIES = d_2.v(values());

    @NotNull
    public static EnumEntries getEntries() {
        return $ENTRIES;
    }
}
