/*
 * Lists the four states of an in-app download. getEntries exposes them as a Kotlin EnumEntries
 * list built once from values().
 */
package org.galsavik.meet.dashboard.ui.utils;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

import org.jetbrains.annotations.NotNull;

public enum InAppDownloadState {
    DOWNLOADING,
    FAILED,
    COMPLETED,
    UPDATED;

    private static final EnumEntries $ENTRIES = EnumEntriesKt.enumEntries(values());

    @NotNull
    public static EnumEntries getEntries() {
        return $ENTRIES;
    }
}
