/*
 * Maps a dialog button click to a static handler chosen by actionId. It holds no fragment
 * reference, so handlers receive only the dialog and the button index.
 */
package org.galsavik.meet.settings.ui;

import android.content.DialogInterface;

public final class StreamDialogClickListener implements DialogInterface.OnClickListener {
    public final int actionId;

    public StreamDialogClickListener(int actionId) {
        this.actionId = actionId;
    }

    @Override // android.content.DialogInterface.OnClickListener
    public final void onClick(DialogInterface dialogInterface, int which) {
        switch (this.actionId) {
            case 0:
                LiveStreamingSettingsDialogFragment.onDeleteStreamError(dialogInterface, which);
                return;
            case 1:
                NewStreamDialogFragment.onDialogClick(dialogInterface, which);
                return;
            // Any actionId other than 0 or 1, such as 2, goes to onCancelClick.
            default:
                LiveStreamingSettingsDialogFragment.onCancelClick(dialogInterface, which);
                return;
        }
    }
}
