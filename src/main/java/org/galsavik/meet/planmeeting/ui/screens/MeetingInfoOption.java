/*
 * Choice between applying a meeting change to just this one occurrence or to the entire series.
 */
package org.galsavik.meet.planmeeting.ui.screens;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

import org.jetbrains.annotations.NotNull;

public enum MeetingInfoOption {
    JustThisOne,
    EntireSeries;

    private static final EnumEntries $ENTRIES = EnumEntriesKt.enumEntries(values());

    @NotNull
    public static EnumEntries getEntries() {
        return $ENTRIES;
    }
}
