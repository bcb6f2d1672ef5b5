/*
 * Names two video quality levels, HIGH and LOW, and exposes them as a list in declaration order.
 */
package org.galsavik.meet.conference;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

import org.jetbrains.annotations.NotNull;

public enum VideoQuality {
    HIGH,
    LOW;

    @NotNull
    private static final EnumEntries entries = EnumEntriesKt.enumEntries(values());

    @NotNull
    public static EnumEntries getEntries() {
        return entries;
    }
}
