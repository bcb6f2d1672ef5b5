package org.galsavik.meet.dashboard.ui.utils;

import if_.a_2;

import org.jetbrains.annotations.NotNull;

import u8.d_2;

/**
 * Download progress states for an in-app update.
 */
public enum InAppDownloadState {
    DOWNLOADING,
    FAILED,
    COMPLETED,
    UPDATED;

    /**
     * Built once from values() when the class is initialised. getEntries returns this same
     * instance on every call.
     */
    private static final a_2 $ENTRIES = d_2.v(values());

    @NotNull
    public static a_2 getEntries() {
        return $ENTRIES;
    }
}
