/*
 * Enumerates the five dialogs and screens of the meeting-info view and exposes them, in
 * declaration order, as a cached Kotlin EnumEntries list.
 */
package org.galsavik.meet.planmeeting.viewModel;

import kotlin.enums.EnumEntries;

import org.jetbrains.annotations.NotNull;

import kotlin.enums.EnumEntriesKt;

public enum MeetingInfoDialogs
{
    CALENDAR_PERMISSION_ALERT,
    DELETE_MEETING_DIALOG,
    EDIT_MEETING_DIALOG,
    DECLINE_MEETING_DIALOG,
    INVITE_PARTICIPANT_SCREEN;

    @NotNull
    public static EnumEntries getEntries() {
        return ENTRIES;
    }

    /**
     * Enum constants are initialized before this field, so values() already holds all five when
     * the list is built.
     */
    private static final EnumEntries ENTRIES = EnumEntriesKt.enumEntries(values());
}
