/*
 * Three connection-quality levels, UNSTABLE, POOR and STABLE, also exposed as one shared list in
 * declaration order.
 */
package org.galsavik.meet.conference.model;

import kotlin.enums.EnumEntries;

import org.jetbrains.annotations.NotNull;

import kotlin.enums.EnumEntriesKt;

public enum InternetConnectionState {
    UNSTABLE, POOR, STABLE;

    /**
     * Built once from values(), so callers share one list instead of getting a fresh array on each
     * call.
     */
    private static final EnumEntries $ENTRIES = EnumEntriesKt.enumEntries(values());

    @NotNull
    public static EnumEntries getEntries() {
        return $ENTRIES;
    }
}
