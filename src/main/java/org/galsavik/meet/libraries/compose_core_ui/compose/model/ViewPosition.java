/*
 * Two-value position enum; getEntries returns an entries list built once from values() at class
 * load.
 */
package org.galsavik.meet.libraries.compose_core_ui.compose.model;

import kotlin.enums.EnumEntries;

import org.jetbrains.annotations.NotNull;

import kotlin.enums.EnumEntriesKt;

public enum ViewPosition {
    START,
    END;

    private static final EnumEntries $ENTRIES = EnumEntriesKt.enumEntries(values());

    @NotNull
    public static EnumEntries getEntries() {
        return $ENTRIES;
    }
}
