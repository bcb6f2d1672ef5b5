package org.galsavik.meet.planmeeting.ui.helper;

import android.content.DialogInterface;

import org.galsavik.meet.profile.ui.ProfileEditDialogFragment;
import org.galsavik.meet.updateversion.AppUpdateCheck;

/**
 * One listener for several dialogs. Kind 0 is meeting info, 1 and 2 are profile edit, and any
 * other value is the app update dialog.
 */
public final class DialogButtonClickListener implements DialogInterface.OnClickListener {
    public final int kind;

    public DialogButtonClickListener(int i) {
        this.kind = i;
    }

    @Override // android.content.DialogInterface.OnClickListener
    public final void onClick(DialogInterface dialogInterface, int i) {
        switch (this.kind) {
            case 0:
                MeetingInfoHelper.onAlertDialogClick(dialogInterface, i);
                break;
            case 1:
                ProfileEditDialogFragment.ignoreDialogClick(dialogInterface, i);
                break;
            case 2:
                ProfileEditDialogFragment.dismissDialog(dialogInterface, i);
                break;
            default:
                AppUpdateCheck.showAppUpdateDialog$lambda$2(dialogInterface, i);
                break;
        }
    }
}
