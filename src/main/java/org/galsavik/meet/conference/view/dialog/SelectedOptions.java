/*
 * The two choices offered by the network error dialog, to retry or to leave.
 */
package org.galsavik.meet.conference.view.dialog;

import org.jetbrains.annotations.NotNull;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

public enum SelectedOptions {
    RETRY,
    LEAVE;

    /**
     * The entries list is built once from values() and shared by every caller.
     */
    private static final EnumEntries entries = EnumEntriesKt.enumEntries(values());

    @NotNull
    public static EnumEntries getEntries() {
        return entries;
    }
}
