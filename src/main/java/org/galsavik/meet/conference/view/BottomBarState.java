package org.galsavik.meet.conference.view;

import kotlin.enums.EnumEntries;

import org.jetbrains.annotations.NotNull;

import u8.d_2;

/**
 * Entries list is built once from values(), so it follows declaration order: EXPAND, then
 * COLLAPSE.
 */
public enum BottomBarState {
    EXPAND,
    COLLAPSE;

    @NotNull
    public static EnumEntries getEntries() {
        return ENTRIES;
    }

    /**
     * Enum constants are initialized before this field, so values() already holds both constants
     * here.
     */
    private static final EnumEntries ENTRIES = d_2.v(values());
}
