/*
 * Serves as the button listener of DialogInterface dialogs on the group edit screen; each instance
 * keeps the fragment and an action code and hands the fragment, the dialog and the pressed
 * button's which value to one static handler.
 */
package org.galsavik.meet.chat.ui;

import android.content.DialogInterface;

// Forwards dialog button clicks to the GroupEditInfoDialogFragment handler selected by action.
public final class GroupEditInfoDialogClickListener implements DialogInterface.OnClickListener {
    public final GroupEditInfoDialogFragment fragment;

    public final int action;

    public GroupEditInfoDialogClickListener(GroupEditInfoDialogFragment groupEditInfoDialogFragment, int action) {
        this.action = action;
        this.fragment = groupEditInfoDialogFragment;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int which) {
        switch (this.action) {
            case 0:
                GroupEditInfoDialogFragment.onRationaleOkClicked$lambda$36(this.fragment, dialogInterface, which);
                return;
            // Every code but 0 confirms removal.
            default:
                GroupEditInfoDialogFragment.onRemoveConfirmed$lambda$40(this.fragment, dialogInterface, which);
                return;
        }
    }
}
