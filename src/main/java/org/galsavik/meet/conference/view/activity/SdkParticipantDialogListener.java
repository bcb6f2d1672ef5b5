/*
 * Forwards a dialog click, with an SdkParticipant fixed at construction, to JioConferenceActivity:
 * actionId 0 reaches forwardShowAlertToStartMic, and every other value reaches confirmStartVideo.
 */
package org.galsavik.meet.conference.view.activity;

import android.content.DialogInterface;

import org.galsavik.meet.conference.model.SdkParticipant;

public final class SdkParticipantDialogListener implements DialogInterface.OnClickListener {
    public final int actionId;
    public final SdkParticipant participant;
    public final JioConferenceActivity activity;

    /**
     * Unlike most listeners in this package, the constructor takes actionId first and the activity
     * last.
     */
    public SdkParticipantDialogListener(int actionId, SdkParticipant sdkParticipant, JioConferenceActivity jioConferenceActivity) {
        this.actionId = actionId;
        this.participant = sdkParticipant;
        this.activity = jioConferenceActivity;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int which) {
        int id = this.actionId;
        JioConferenceActivity jioConferenceActivity = this.activity;
        SdkParticipant sdkParticipant = this.participant;
        switch (id) {
            case 0:
                // Both handlers take the participant before the activity, followed by the dialog
                // and the unchanged button value.
                JioConferenceActivity.forwardShowAlertToStartMic(sdkParticipant, jioConferenceActivity, dialogInterface, which);
                return;
            default:
                JioConferenceActivity.confirmStartVideo(sdkParticipant, jioConferenceActivity, dialogInterface, which);
                return;
        }
    }
}
