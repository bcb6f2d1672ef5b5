/*
 * Carries one JioParticipant captured at construction; run() hands it and the activity to one of
 * three static JioConferenceActivity handlers chosen by actionId.
 */
package org.galsavik.meet.conference.view.activity;

import org.galsavik.meet.conference.model.JioParticipant;

public final class ParticipantRunnable implements Runnable {
    public final int actionId;
    public final JioConferenceActivity activity;
    /**
     * Captured once; run() passes this same reference, so it cannot see a different participant
     * object created after construction.
     */
    public final JioParticipant participant;

    public ParticipantRunnable(JioConferenceActivity jioConferenceActivity, JioParticipant jioParticipant, int actionId) {
        this.actionId = actionId;
        this.activity = jioConferenceActivity;
        this.participant = jioParticipant;
    }

    @Override
    public final void run() {
        JioParticipant jioParticipant = this.participant;
        JioConferenceActivity jioConferenceActivity = this.activity;
        // 0 goes to invokePromotingOrDemoting, 1 goes to handleParticipantUpdate, and 2 or any
        // other value goes to notifyParticipantChanged.
        switch (this.actionId) {
            case 0:
                JioConferenceActivity.invokePromotingOrDemoting(jioConferenceActivity, jioParticipant);
                return;
            case 1:
                JioConferenceActivity.handleParticipantUpdate(jioConferenceActivity, jioParticipant);
                return;
            default:
                JioConferenceActivity.notifyParticipantChanged(jioConferenceActivity, jioParticipant);
                return;
        }
    }
}
