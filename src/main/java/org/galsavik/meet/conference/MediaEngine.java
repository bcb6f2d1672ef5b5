package org.galsavik.meet.conference;

import if_.a_2;

import org.jetbrains.annotations.NotNull;

import u8.d_2;

/**
 * Only two constants. Adding one also changes values() and entries.
 */
public enum MediaEngine {
    PEXIP,
    AGORA;

    @NotNull
    private static final a_2 entries = d_2.v(values());

    @NotNull
    public static a_2 getEntries() {
        return entries;
    }
}
