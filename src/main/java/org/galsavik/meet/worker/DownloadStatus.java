package org.galsavik.meet.worker;

import kotlin.enums.EnumEntries;

import org.jetbrains.annotations.NotNull;

import u8.d_2;

public enum DownloadStatus {
    Enqueued,
    Completed;
    /**
     * Computed once at class initialization from values(). getEntries returns that same object
     * every time.
     */
    private static final EnumEntries $ENTRIES = d_2.v(values());


    @NotNull
    public static EnumEntries getEntries() {
        return $ENTRIES;
    }
}
