package org.galsavik.meet.planmeeting.ui.helper;

import android.content.DialogInterface;

/**
 * One listener for several dialogs. Kind 0 is meeting info, 1 and 2 are profile edit, and any
 * other value is the app update dialog. Kind 1 leaves the dialog as it is; the others close it.
 */
public final class DialogButtonClickListener implements DialogInterface.OnClickListener {
    public final int kind;

    public DialogButtonClickListener(int kind) {
        this.kind = kind;
    }

    @Override // android.content.DialogInterface.OnClickListener
    public final void onClick(DialogInterface dialogInterface, int which) {
        switch (this.kind) {
            case 0:
                dialogInterface.dismiss();
                break;
            case 1:
                break;
            case 2:
                dialogInterface.dismiss();
                break;
            default:
                dialogInterface.dismiss();
                break;
        }
    }
}
