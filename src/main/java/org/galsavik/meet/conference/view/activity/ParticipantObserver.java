/*
 * An androidx Observer that forwards each emitted value to a static JioConferenceActivity method
 * chosen by actionId. With 0 the value is cast to JioParticipant for dispatchParticipantJoin; with
 * any other value it is cast to Queue for dispatchQueue.
 */
package org.galsavik.meet.conference.view.activity;

import androidx.lifecycle.Observer;

import java.util.Queue;

import org.galsavik.meet.conference.model.JioParticipant;

public final class ParticipantObserver implements Observer {
    public final int actionId;
    public final JioConferenceActivity activity;

    public ParticipantObserver(JioConferenceActivity jioConferenceActivity, int actionId) {
        this.actionId = actionId;
        this.activity = jioConferenceActivity;
    }

    @Override
    public final void onChanged(Object value) {
        int id = this.actionId;
        JioConferenceActivity jioConferenceActivity = this.activity;
        // The raw Observer type gives no compile-time check, so a value of the other type throws
        // ClassCastException; null passes either cast and reaches the handler.
        switch (id) {
            case 0:
                JioConferenceActivity.dispatchParticipantJoin(jioConferenceActivity, (JioParticipant) value);
                return;
            default:
                JioConferenceActivity.dispatchQueue(jioConferenceActivity, (Queue) value);
                return;
        }
    }
}
