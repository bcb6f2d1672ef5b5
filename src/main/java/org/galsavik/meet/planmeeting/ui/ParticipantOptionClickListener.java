/*
 * Routes a click in the participant options dialog to one of three static handlers on
 * ParticipantOptionDialog, passing the dialog and the clicked view: kind 0 the co-host option,
 * kind 1 participant removal, and any other kind the view-profile option.
 */
package org.galsavik.meet.planmeeting.ui;

import android.view.View;

public final class ParticipantOptionClickListener implements View.OnClickListener {
    // Selects the handler that onClick dispatches to.
    public final int kind;
    public final ParticipantOptionDialog dialog;

    public ParticipantOptionClickListener(ParticipantOptionDialog participantOptionDialog, int kind) {
        this.kind = kind;
        this.dialog = participantOptionDialog;
    }

    @Override
    public final void onClick(View view) {
        ParticipantOptionDialog participantOptionDialog = this.dialog;
        switch (this.kind) {
            case 0:
                ParticipantOptionDialog.onCoHostClicked(participantOptionDialog, view);
                return;
            case 1:
                ParticipantOptionDialog.onRemoveParticipantClicked(participantOptionDialog, view);
                return;
            default:
                ParticipantOptionDialog.onViewProfileClicked(participantOptionDialog, view);
                return;
        }
    }
}
