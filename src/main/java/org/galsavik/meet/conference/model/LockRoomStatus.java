/*
 * Four room-lock states, LOCK_ROOM, UNLOCK_ROOM, REJOIN_UNLOCK_ROOM and NONE, also exposed as one
 * cached list in declaration order.
 */
package org.galsavik.meet.conference.model;

import kotlin.enums.EnumEntries;

import org.jetbrains.annotations.NotNull;

import kotlin.enums.EnumEntriesKt;

public enum LockRoomStatus {
    LOCK_ROOM,
    UNLOCK_ROOM,
    REJOIN_UNLOCK_ROOM,
    NONE;

    private static final EnumEntries $ENTRIES = EnumEntriesKt.enumEntries(values());

    @NotNull
    public static EnumEntries getEntries() {
        return $ENTRIES;
    }
}
