/*
 * Forwards a dialog button click to a static handler on LogoutDialogFragment, passing the dialog
 * and the pressed button index unchanged.
 */
package org.galsavik.meet.settings.ui;

import android.content.DialogInterface;

public final class LogoutDialogClickListener implements DialogInterface.OnClickListener {
    public final int actionId;
    public final LogoutDialogFragment fragment;

    public LogoutDialogClickListener(LogoutDialogFragment logoutDialogFragment, int actionId) {
        this.actionId = actionId;
        this.fragment = logoutDialogFragment;
    }

    @Override // android.content.DialogInterface.OnClickListener
    public final void onClick(DialogInterface dialogInterface, int which) {
        int actionId = this.actionId;
        LogoutDialogFragment logoutDialogFragment = this.fragment;
        switch (actionId) {
            case 0:
                LogoutDialogFragment.onPositiveButtonClick(logoutDialogFragment, dialogInterface, which);
                return;
            // Only actionId 0 reaches the positive handler; every other value, such as 1, goes to
            // onNegativeButtonClick.
            default:
                LogoutDialogFragment.onNegativeButtonClick(logoutDialogFragment, dialogInterface, which);
                return;
        }
    }
}
