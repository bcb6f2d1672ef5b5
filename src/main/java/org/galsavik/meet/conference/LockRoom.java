/*
 * Names the two lock states of a room, each with a display text that getStatus returns: "Locked"
 * or "Unlocked".
 */
package org.galsavik.meet.conference;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public enum LockRoom {
    LOCKED("Locked"),
    UNLOCKED("Unlocked");

    @NotNull
    private static final EnumEntries entries = EnumEntriesKt.enumEntries(values());

    /**
     * Marked nullable, yet both constants pass a non-null string to the constructor.
     */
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
