/*
 * Passes the activity and an SdkParticipant fixed at construction to one of three
 * JioConferenceActivity handlers chosen by actionId.
 */
package org.galsavik.meet.conference.view.activity;

import org.galsavik.meet.conference.model.SdkParticipant;

public final class SdkParticipantRunnable implements Runnable {
    public final int actionId;
    public final JioConferenceActivity activity;
    public final SdkParticipant participant;

    /**
     * Arguments arrive as (actionId, participant, activity), but the handlers receive (activity,
     * participant); keep both orders when adding a case.
     */
    public SdkParticipantRunnable(int actionId, SdkParticipant sdkParticipant, JioConferenceActivity jioConferenceActivity) {
        this.actionId = actionId;
        this.activity = jioConferenceActivity;
        this.participant = sdkParticipant;
    }

    @Override
    public final void run() {
        int id = this.actionId;
        JioConferenceActivity jioConferenceActivity = this.activity;
        SdkParticipant sdkParticipant = this.participant;
        // Example: 0 runs handleSdkParticipantUpdate, 1 runs handleRemoteWindowShareAdded, and 2
        // or any other value runs removeLeftParticipant.
        switch (id) {
            case 0:
                JioConferenceActivity.handleSdkParticipantUpdate(jioConferenceActivity, sdkParticipant);
                return;
            case 1:
                JioConferenceActivity.handleRemoteWindowShareAdded(jioConferenceActivity, sdkParticipant);
                return;
            default:
                JioConferenceActivity.removeLeftParticipant(jioConferenceActivity, sdkParticipant);
                return;
        }
    }
}
