/*
 * Two outcomes, SUCCESS and FAILURE, passed to DialogResultListener.onResult; getEntries returns
 * an EnumEntries list built once from values().
 */
package org.galsavik.meet.notifications.utils;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

import org.jetbrains.annotations.NotNull;

public enum ResultType {
    SUCCESS,
    FAILURE;

    private static final EnumEntries $ENTRIES = EnumEntriesKt.enumEntries(values());

    @NotNull
    public static EnumEntries getEntries() {
        return $ENTRIES;
    }

}
