/*
 * Callback that a main planning screen uses to ask its host to open each of five sub-screens.
 */
package org.galsavik.meet.planmeeting.navigation;

public interface PlanMeetingMainNavListener {
    void navigateToAddCoHostScreen();

    void navigateToAddHostScreen();

    void navigateToInviteParticipantsScreen();

    void navigateToMeetingSettingsScreen();

    void navigateToRepeatScreen();
}
