package org.galsavik.meet.schedule.model;

import if_.a_2;

import org.jetbrains.annotations.NotNull;

import u8.d_2;

public enum AddOrTransfer {
    ADD,
    TRANSFER;

    /**
     * Computed once from values() when the enum loads, so new constants are included
     * automatically.
     */
    private static final a_2 $ENTRIES = d_2.v(values());

    @NotNull
    public static a_2 getEntries() {
        return $ENTRIES;
    }
}
