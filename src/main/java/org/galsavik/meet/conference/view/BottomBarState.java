/*
 * Two-state enum; getEntries returns an EnumEntries list of EXPAND and COLLAPSE, built once from
 * values() when the class loads.
 */
package org.galsavik.meet.conference.view;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

import org.jetbrains.annotations.NotNull;

public enum BottomBarState {
    EXPAND,
    COLLAPSE;

    @NotNull
    public static EnumEntries getEntries() {
        return ENTRIES;
    }

    /**
     * Static initializers run after the enum constants exist, so values() here already holds both
     * constants.
     */
    private static final EnumEntries ENTRIES = EnumEntriesKt.enumEntries(values());
}
