package org.galsavik.meet.libraries.compose_core_ui.compose.model;

import enums.EnumEntries;

import org.jetbrains.annotations.NotNull;

import enumsupport.EnumEntriesFactory;

public enum ViewPosition {
    START,
    END;

    /**
     * Built once from values(), so callers share this list instead of cloning the array on each
     * call.
     */
    private static final EnumEntries $ENTRIES = EnumEntriesFactory.enumEntries(values());

    @NotNull
    public static EnumEntries getEntries() {
        return $ENTRIES;
    }
}
