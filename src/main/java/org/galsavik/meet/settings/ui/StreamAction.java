package org.galsavik.meet.settings.ui;

import enums.EnumEntries;
import org.jetbrains.annotations.NotNull;
import enumsupport.EnumEntriesFactory;

/**
 * getEntries returns one list built once from values(), not a new array each call.
 */
public enum StreamAction {
    EDIT,
    DELETE;

    private static final EnumEntries $ENTRIES = EnumEntriesFactory.createEntries(values());

    @NotNull
    public static EnumEntries getEntries() {
        return $ENTRIES;
    }
}
