/*
 * Two stream actions, EDIT then DELETE; getEntries returns one shared EnumEntries list built once
 * from values() in that order.
 */
package org.galsavik.meet.settings.ui;

import kotlin.enums.EnumEntries;
import org.jetbrains.annotations.NotNull;
import kotlin.enums.EnumEntriesKt;

public enum StreamAction {
    EDIT,
    DELETE;

    private static final EnumEntries $ENTRIES = EnumEntriesKt.enumEntries(values());

    @NotNull
    public static EnumEntries getEntries() {
        return $ENTRIES;
    }
}
