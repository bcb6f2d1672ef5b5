/*
 * Identifies the four dialogs of the meeting-planning flow and caches them as a Kotlin EnumEntries
 * list in declaration order.
 */
package org.galsavik.meet.planmeeting.viewModel;

import kotlin.enums.EnumEntries;

import org.jetbrains.annotations.NotNull;

import kotlin.enums.EnumEntriesKt;

public enum PlanMeetingDialogs
{
    LOADING_DIALOG,
    DATE_PICKER_DIALOG,
    TIME_PICKER_DIALOG,
    DURATION_DIALOG;

    @NotNull
    public static EnumEntries getEntries() {
        return ENTRIES;
    }

    private static final EnumEntries ENTRIES = EnumEntriesKt.enumEntries(values());
}
