package org.galsavik.meet.conference;

import kotlin.enums.EnumEntries;

import org.jetbrains.annotations.NotNull;

import u8.d_2;

/**
 * Only two constants. Adding one also changes values() and entries.
 */
public enum VideoQuality {
    HIGH,
    LOW;

    @NotNull
    private static final EnumEntries entries = d_2.v(values());

    @NotNull
    public static EnumEntries getEntries() {
        return entries;
    }
}
