/*
 * Routes a click on a participant row to one of three static handlers on ParticipantViewHolder.
 * The handler is chosen by the kind code fixed when the listener is built, and each handler
 * receives the stored holder, the stored participant and the clicked view.
 */
package org.galsavik.meet.conference.view.adapter;

import android.view.View;

import org.galsavik.meet.conference.model.JioParticipant;

public final class ParticipantClickListener implements View.OnClickListener {
    public final int kind;
    public final ParticipantViewHolder holder;
    public final JioParticipant participant;

    public ParticipantClickListener(ParticipantViewHolder participantViewHolder, JioParticipant participant, int kind) {
        this.kind = kind;
        this.holder = participantViewHolder;
        this.participant = participant;
    }

    @Override
    public final void onClick(View view) {
        int i = kind;
        JioParticipant participant = this.participant;
        ParticipantViewHolder participantViewHolder = this.holder;
        // Kind 0 goes to onCallEndClick and kind 1 to onMoveToSpeakerClick; every other value,
        // negative or above 1, falls to the default and reaches onOptionsClick.
        switch (i) {
            case 0:
                ParticipantViewHolder.onCallEndClick(participantViewHolder, participant, view);
                break;

            case 1:
                ParticipantViewHolder.onMoveToSpeakerClick(participantViewHolder, participant, view);
                break;

            default:
                ParticipantViewHolder.onOptionsClick(participantViewHolder, participant, view);
        }
    }
}
