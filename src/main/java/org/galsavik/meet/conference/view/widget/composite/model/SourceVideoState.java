/*
 * Four video states, each with a fixed intValue from 0 to 3 in declaration order, so Off < Limited
 * < Requested < On. getEntries returns an EnumEntries list built once from values().
 */
package org.galsavik.meet.conference.view.widget.composite.model;

import org.jetbrains.annotations.NotNull;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

public enum SourceVideoState {
    Off(0),
    Limited(1),
    Requested(2),
    On(3);

    @NotNull
    public static EnumEntries getEntries() {
        return $ENTRIES;
    }

    public final int getIntValue() {
        return this.intValue;
    }

    private final int intValue;

    SourceVideoState(int intValue) {
        this.intValue = intValue;
    }

    private static final EnumEntries $ENTRIES = EnumEntriesKt.enumEntries(values());
}
