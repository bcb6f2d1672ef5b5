package org.galsavik.meet.planmeeting.navigation;

import enumentries.EnumEntries;

import enumfactory.EnumEntriesFactory;

import org.jetbrains.annotations.NotNull;

/**
 * Screens of the plan-meeting flow: MAIN_SCREEN plus one per navigation callback.
 */
public enum PlanMeetingScreens {
    MAIN_SCREEN, REPEAT_MEETING_SCREEN, ADD_CO_HOST_SCREEN, INVITE_PARTICIPANT_SCREEN, MEETING_SETTING_SCREEN, ADD_HOST_SCREEN;

    private static final EnumEntries $ENTRIES = EnumEntriesFactory.entriesOf(values());

    @NotNull
    public static EnumEntries getEntries() {
        return $ENTRIES;
    }
}
