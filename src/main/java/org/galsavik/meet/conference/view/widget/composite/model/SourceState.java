/*
 * Three source states, each with a fixed intValue from 0 to 2 that follows declaration order, so
 * OFF < Limited < ON by ordinal and by intValue. getEntries returns an EnumEntries list built once
 * from values().
 */
package org.galsavik.meet.conference.view.widget.composite.model;

import org.jetbrains.annotations.NotNull;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

public enum SourceState {
    OFF(0),
    Limited(1),
    ON(2);

    @NotNull
    public static EnumEntries getEntries() {
        return $ENTRIES;
    }

    public final int getIntValue() {
        return this.intValue;
    }

    private final int intValue;

    SourceState(int intValue) {
        this.intValue = intValue;
    }

    private static final EnumEntries $ENTRIES = EnumEntriesKt.enumEntries(values());
}
