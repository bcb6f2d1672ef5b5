package org.galsavik.meet.conference;

import kotlin.enums.EnumEntries;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import u8.d_2;

public enum LockRoom {
    LOCKED("Locked"),
    UNLOCKED("Unlocked");

    @NotNull
    private static final EnumEntries entries = d_2.v(values());

    @Nullable
    private final String status;

    LockRoom(String s) {
        status = s;
    }

    @NotNull
    public static EnumEntries getEntries() {
        return entries;
    }

    @Nullable
    public final String getStatus() {
        return status;
    }

}
