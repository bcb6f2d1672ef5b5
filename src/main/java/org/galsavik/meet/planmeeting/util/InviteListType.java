/*
 * Which participant list an invite entry comes from: search results, favourites or recent.
 */
package org.galsavik.meet.planmeeting.util;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

import org.jetbrains.annotations.NotNull;

public enum InviteListType {
    SEARCH,
    FAVOURITE,
    RECENT;

    private static final EnumEntries $ENTRIES = EnumEntriesKt.enumEntries(values());

    @NotNull
    public static EnumEntries getEntries() {
        return $ENTRIES;
    }
}
