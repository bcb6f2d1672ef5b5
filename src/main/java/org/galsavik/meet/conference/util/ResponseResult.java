/*
 * The four states of a request result, with getEntries returning a list built once from values()
 * in declaration order.
 */
package org.galsavik.meet.conference.util;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

import org.jetbrains.annotations.NotNull;

public enum ResponseResult {
    None,
    Loading,
    Success,
    Failure;

    private static final EnumEntries $ENTRIES = EnumEntriesKt.enumEntries(values());

    @NotNull
    public static EnumEntries getEntries() {
        return $ENTRIES;
    }
}
