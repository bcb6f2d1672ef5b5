/*
 * Forwards the dialog and the clicked button value to one of nine static JioConferenceActivity
 * handlers, picked by the actionId given at construction. The listener keeps no state beyond its
 * two final fields, so one instance can take repeated clicks and reaches the same handler each
 * time.
 */
package org.galsavik.meet.conference.view.activity;

import android.content.DialogInterface;

public final class DialogClickListener implements DialogInterface.OnClickListener {
    /**
     * Values 0 to 7 each have a case; 8, and any other value, reaches confirmForceMuteDisable.
     */
    public final int actionId;
    public final JioConferenceActivity activity;

    public DialogClickListener(JioConferenceActivity jioConferenceActivity, int actionId) {
        this.actionId = actionId;
        this.activity = jioConferenceActivity;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int which) {
        int id = this.actionId;
        JioConferenceActivity jioConferenceActivity = this.activity;
        // Example: actionId 5 sends the click to confirmStopRecording.
        switch (id) {
            case 0:
                JioConferenceActivity.stopWhiteboardWarningDialog2(jioConferenceActivity, dialogInterface, which);
                return;
            case 1:
                JioConferenceActivity.confirmStopShareWarning(jioConferenceActivity, dialogInterface, which);
                return;
            case 2:
                JioConferenceActivity.handlePermissionsDenied(jioConferenceActivity, dialogInterface, which);
                return;
            case 3:
                JioConferenceActivity.handleRequestPermissionsResult(jioConferenceActivity, dialogInterface, which);
                return;
            case 4:
                JioConferenceActivity.confirmStartMicAlert(jioConferenceActivity, dialogInterface, which);
                return;
            case 5:
                JioConferenceActivity.confirmStopRecording(jioConferenceActivity, dialogInterface, which);
                return;
            case 6:
                JioConferenceActivity.confirmAudioVideoStart(jioConferenceActivity, dialogInterface, which);
                return;
            case 7:
                JioConferenceActivity.initiateWaitingRoomDialog2(jioConferenceActivity, dialogInterface, which);
                return;
            default:
                JioConferenceActivity.confirmForceMuteDisable(jioConferenceActivity, dialogInterface, which);
                return;
        }
    }
}
