/*
 * Three outcomes (Added, Removed, Failure) with a Kotlin entries list built once from values() and
 * shared by all callers.
 */
package org.galsavik.meet.planmeeting.model;

import kotlin.enums.EnumEntries;

import kotlin.enums.EnumEntriesKt;

import org.jetbrains.annotations.NotNull;

public enum CoHostAddedEvent {
    Added, Removed, Failure;

    private static final EnumEntries $ENTRIES = EnumEntriesKt.enumEntries(values());

    @NotNull
    public static EnumEntries getEntries() {
        return $ENTRIES;
    }
}
