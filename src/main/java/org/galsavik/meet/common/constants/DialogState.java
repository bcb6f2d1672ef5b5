package org.galsavik.meet.common.constants;

import if_.a_2;

import org.jetbrains.annotations.NotNull;

import u8.d_2;

public enum DialogState {
    OPEN, CLOSE;
    /**
     * Built once, when the class loads, from values(). getEntries() returns that same object every
     * time.
     */
    private static final a_2 $ENTRIES;

    static {
        $ENTRIES = d_2.v(values());
    }

    @NotNull
    public static a_2 getEntries() {
        return $ENTRIES;
    }
}
