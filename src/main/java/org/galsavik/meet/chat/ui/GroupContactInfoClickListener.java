/*
 * Routes button clicks from the group contact info confirmation dialogs back to the fragment: each
 * instance holds the fragment, the Dialog shown and an action code, and every handler receives all
 * three plus the clicked view, so it works on the exact dialog instance the button belongs to.
 */
package org.galsavik.meet.chat.ui;

import android.app.Dialog;
import android.view.View;

// Forwards clicks to the GroupContactInfoDialogFragment handler selected by action.
public final class GroupContactInfoClickListener implements View.OnClickListener {
    /**
     * The dialog whose button was clicked, passed through unchanged to every handler.
     */
    public final Dialog dialog;

    public final GroupContactInfoDialogFragment fragment;

    public final int action;

    public GroupContactInfoClickListener(GroupContactInfoDialogFragment groupContactInfoDialogFragment, Dialog dialog, int action) {
        this.action = action;
        this.fragment = groupContactInfoDialogFragment;
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View view) {
        switch (this.action) {
            case 0:
                GroupContactInfoDialogFragment.onRemoveParticipantCancelled$lambda$21(this.fragment, this.dialog, view);
                return;
            case 1:
                GroupContactInfoDialogFragment.onLeaveChannelCancelled$lambda$45(this.fragment, this.dialog, view);
                return;
            case 2:
                GroupContactInfoDialogFragment.onLeaveChannelConfirmed$lambda$47(this.fragment, this.dialog, view);
                return;
            case 3:
                GroupContactInfoDialogFragment.onDeleteChannelCancelled$lambda$51(this.fragment, this.dialog, view);
                return;
            // Codes 0 to 3 are matched; 4 and any other value, for example 9, confirm channel
            // deletion.
            default:
                GroupContactInfoDialogFragment.onDeleteChannelConfirmed$lambda$53(this.fragment, this.dialog, view);
                return;
        }
    }
}
