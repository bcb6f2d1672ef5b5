/*
 * Turns a dialog button press into a call to one of two static handlers on
 * PermissionsAlertDialogActivity, so one listener class can serve both buttons. The activity and
 * the int selector are fixed when the listener is built.
 */
package org.galsavik.meet.common.activity;

import android.content.DialogInterface;

public final class PermissionsDialogClickListener implements DialogInterface.OnClickListener {

    /**
     * Only 0 is special here, so 1, -1 or any other int all take the cancel path.
     */
    public final int kind;
    public final PermissionsAlertDialogActivity activity;

    public PermissionsDialogClickListener(
            PermissionsAlertDialogActivity permissionsDialogActivity, int kind) {
        this.kind = kind;
        this.activity = permissionsDialogActivity;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int which) {
        int currentKind = this.kind;
        PermissionsAlertDialogActivity permissionsAlertDialogActivity = this.activity;
        // kind 0 routes to the settings handler, any other value to the cancel handler
        switch (currentKind) {
            case 0:
                // The dialog and the button index reach the handler unchanged, with the activity
                // passed first.
                PermissionsAlertDialogActivity.onSettingsClick(
                        permissionsAlertDialogActivity, dialogInterface, which);
                return;
            default:
                PermissionsAlertDialogActivity.onCancelClick(
                        permissionsAlertDialogActivity, dialogInterface, which);
                return;
        }
    }
}
