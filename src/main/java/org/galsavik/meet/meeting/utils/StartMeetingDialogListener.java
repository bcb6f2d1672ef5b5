/*
 * Receives whether the microphone and the camera should be on.
 */
package org.galsavik.meet.meeting.utils;

public interface StartMeetingDialogListener {

    void setMicEnabled(boolean isMicEnable);
    void setCameraEnabled(boolean isCameraEnable);
}
