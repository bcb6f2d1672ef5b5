/*
 * Handles clicks in the invite-participant dialog: kind 0 closes the dialog, and any other kind
 * forwards the click to the binding's inviteRandom view through performClick.
 */
package org.galsavik.meet.planmeeting.ui;

import android.view.View;

import org.galsavik.meet.common.extensions.Extensions;

public final class InviteParticipantClickListener implements View.OnClickListener {
    // Selects the handler that onClick dispatches to.
    public final int kind;
    public final InviteParticipantDialogFragment fragment;

    public InviteParticipantClickListener(InviteParticipantDialogFragment inviteParticipantDialogFragment, int kind) {
        this.kind = kind;
        this.fragment = inviteParticipantDialogFragment;
    }

    @Override
    public final void onClick(View view) {
        int kind = this.kind;
        InviteParticipantDialogFragment inviteParticipantDialogFragment = this.fragment;
        switch (kind) {
            case 0:
                // The keyboard is hidden and the selected contacts are cleared before dismiss, so
                // the close also discards the current selection.
                Extensions.hideKeyboard(inviteParticipantDialogFragment);
                inviteParticipantDialogFragment.clearSelectedContacts();
                inviteParticipantDialogFragment.dismiss();
                return;
            default:
                inviteParticipantDialogFragment.getBinding().inviteRandom.performClick();
                return;
        }
    }
}
