/*
 * Callbacks a host implements to act on in-call controls, covering bottom controls, camera,
 * sharing, whiteboard, chat, participants, audio output and leaving the call.
 */
package org.galsavik.meet.conference.persenter.intractor;

public interface ActionCallback {
    void fixedBottomControls(boolean isVisible);
    void changeSelfVideoBackground();
    void showBottomControls();
    void showChatDialog();
    void switchCamera();
    void onShareMeetingClicked();
    void onShareScreenOptionClicked();
    void onStopShareClicked();
    void enterSafeDrivingMode();
    void toggleWhiteboardShare();
    void onLeaveConferenceClicked();
    void showParticipantsDialog();
    void showAudioOutputOptions();
}
