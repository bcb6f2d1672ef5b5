/*
 * Callbacks from the personal meeting ID settings screen to its owner. They cover back navigation
 * that reports whether the meeting ID is valid, password entry and refresh, saving, int-coded
 * messages, and one toggle per switch that takes the new on or off state.
 */
package org.galsavik.meet.dashboard.compose.listener;

import org.jetbrains.annotations.NotNull;

public interface PersonalMeetingIdSettingsListener {
    void onBackPressed(boolean isValidMeetingId);

    void onPasswordEntered(@NotNull String pmiPassword);

    void refreshPassword();

    void savePMISettings();

    void showMessage(int message);

    void showMessageForInvalidPMIRoomPin(boolean isFromSwitchButton);

    void updateSwitchForAllowFromMyOrganization(boolean onOrOff);

    void updateSwitchForEnableWaitingRoom(boolean onOrOff);

    void updateSwitchForForceMuteOnEntry(boolean onOrOff);

    void updateSwitchForGuestUser(boolean onOrOff);

    void updateSwitchForHostVideoSwitch(boolean onOrOff);

    void updateSwitchForJoinBeforeHost(boolean onOrOff);

    void updateSwitchForParticipantVideoSwitch(boolean onOrOff);

    void updateSwitchForSoftMuteOnEntry(boolean onOrOff);
}
