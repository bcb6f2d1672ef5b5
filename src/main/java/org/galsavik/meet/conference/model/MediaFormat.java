/*
 * Five pixel formats a frame's bytes can be in, four YUV layouts and RGBA; getEntries lists them
 * in declaration order.
 */
package org.galsavik.meet.conference.model;

import kotlin.enums.EnumEntries;

import org.jetbrains.annotations.NotNull;

import kotlin.enums.EnumEntriesKt;

public enum MediaFormat {
    I420,
    YU12,
    YUYV,
    YUY2,
    RGBA;

    private static final EnumEntries $ENTRIES = EnumEntriesKt.enumEntries(values());

    @NotNull
    public static EnumEntries getEntries() {
        return $ENTRIES;
    }
}
