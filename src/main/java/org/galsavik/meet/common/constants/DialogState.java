package org.galsavik.meet.common.constants;

import kotlin.enums.EnumEntries;

import org.jetbrains.annotations.NotNull;

import u8.d_2;

public enum DialogState {
    OPEN, CLOSE;
    /**
     * Built once, when the class loads, from values(). getEntries() returns that same object every
     * time.
     */
    private static final EnumEntries $ENTRIES;

    static {
        $ENTRIES = d_2.v(values());
    }

    @NotNull
    public static EnumEntries getEntries() {
        return $ENTRIES;
    }
}
