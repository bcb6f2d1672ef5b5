/*
 * Six screens of the meeting-planning flow, with a Kotlin entries list built once from values().
 */
package org.galsavik.meet.planmeeting.navigation;

import kotlin.enums.EnumEntries;

import kotlin.enums.EnumEntriesKt;

import org.jetbrains.annotations.NotNull;

public enum PlanMeetingScreens {
    MAIN_SCREEN, REPEAT_MEETING_SCREEN, ADD_CO_HOST_SCREEN, INVITE_PARTICIPANT_SCREEN, MEETING_SETTING_SCREEN, ADD_HOST_SCREEN;

    /**
     * The list follows declaration order, so MAIN_SCREEN is always at index 0.
     */
    private static final EnumEntries $ENTRIES = EnumEntriesKt.enumEntries(values());

    @NotNull
    public static EnumEntries getEntries() {
        return $ENTRIES;
    }
}
