/*
 * Enumerates three constants and exposes them, in declaration order, as a Kotlin EnumEntries list
 * that is built once at class initialization from values().
 */
package org.galsavik.meet.dashboard.compose.viewmodel;

import kotlin.enums.EnumEntries;

import org.jetbrains.annotations.NotNull;

import kotlin.enums.EnumEntriesKt;

public enum RepeatMeetingDialog {
    FREQUENCY_DIALOG,
    WEEK_DAY_PICKER_DIALOG,
    END_DATE_SCREEN;

    private static final EnumEntries $ENTRIES = EnumEntriesKt.enumEntries(values());

    @NotNull
    public static EnumEntries<RepeatMeetingDialog> getEntries() {
        return $ENTRIES;
    }
}
