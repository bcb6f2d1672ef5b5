package org.galsavik.meet.worker;

import if_.a_2;

import org.jetbrains.annotations.NotNull;

import u8.d_2;

public enum DownloadStatus {
    Enqueued,
    Completed;
    /**
     * Computed once at class initialization from values(). getEntries returns that same object
     * every time.
     */
    private static final a_2 $ENTRIES = d_2.v(values());


    @NotNull
    public static a_2 getEntries() {
        return $ENTRIES;
    }
}
