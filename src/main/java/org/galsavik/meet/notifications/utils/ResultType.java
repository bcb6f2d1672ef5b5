package org.galsavik.meet.notifications.utils;

import kotlin.enums.EnumEntries;

import org.jetbrains.annotations.NotNull;

import u8.d_2;

public enum ResultType {
    SUCCESS,
    FAILURE;

    /**
     * Built once from values(), in declaration order: SUCCESS, then FAILURE.
     */
    private static final EnumEntries $ENTRIES = d_2.v(values());

    @NotNull
    public static EnumEntries getEntries() {
        return $ENTRIES;
    }

}
