package org.galsavik.meet.conference;

import if_.a_2;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import u8.d_2;

public enum LockRoom {
    LOCKED("Locked"),
    UNLOCKED("Unlocked");

    @NotNull
    private static final a_2 entries = d_2.v(values());

    @Nullable
    private final String status;

    LockRoom(String s) {
        status = s;
    }

    @NotNull
    public static a_2 getEntries() {
        return entries;
    }

    @Nullable
    public final String getStatus() {
        return status;
    }

}
