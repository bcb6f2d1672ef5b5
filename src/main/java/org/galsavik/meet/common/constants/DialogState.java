/*
 * Two-value open or closed state, with its values cached once as EnumEntries and handed to callers
 * through getEntries.
 */
package org.galsavik.meet.common.constants;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

import org.jetbrains.annotations.NotNull;

public enum DialogState {
    OPEN, CLOSE;
    private static final EnumEntries $ENTRIES;

    static {
        $ENTRIES = EnumEntriesKt.enumEntries(values());
    }

    @NotNull
    public static EnumEntries getEntries() {
        return $ENTRIES;
    }
}
