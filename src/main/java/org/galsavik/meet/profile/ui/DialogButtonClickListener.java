/*
 * Forwards a button click to one of two static ChangePasswordDialogFragment handlers that act on
 * the stored Dialog. The handler is fixed by the actionId given when the listener is built.
 */
package org.galsavik.meet.profile.ui;

import android.app.Dialog;
import android.view.View;

public final class DialogButtonClickListener implements View.OnClickListener {
    public final int actionId;
    public final Dialog dialog;

    public DialogButtonClickListener(Dialog dialog, int actionId) {
        this.actionId = actionId;
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View view) {
        int actionId = this.actionId;
        Dialog dialog = this.dialog;
        // An actionId of 0 runs the sign-out cancel handler. Any other value runs the message OK
        // handler. Both receive the same Dialog and clicked view.
        switch (actionId) {
            case 0:
                ChangePasswordDialogFragment.onSignOutCancelClick(dialog, view);
                return;
            default:
                ChangePasswordDialogFragment.onMessageOkClick(dialog, view);
                return;
        }
    }
}
