/*
 * A single dialog click listener that serves two dialogs, selected by the action code passed at
 * construction. Action 0 forwards the click to VideoCallingActivity.onRationaleSettingsClick, and
 * any other value forwards it to onAlertLockRoomOkClick. Both receive the activity, the dialog and
 * the button that was clicked.
 */
package org.galsavik.meet.videocall.view.activity;

import android.content.DialogInterface;

public final class VideoCallingDialogClickListener implements DialogInterface.OnClickListener {
    public final int action;
    public final VideoCallingActivity activity;

    public VideoCallingDialogClickListener(VideoCallingActivity activity, int action) {
        this.action = action;
        this.activity = activity;
    }

    @Override  // android.content.DialogInterface$OnClickListener
    public final void onClick(DialogInterface dialog, int which) {
        switch(this.action) {
            case 0: {
                VideoCallingActivity.onRationaleSettingsClick(this.activity, dialog, which);
                return;
            }
            default: {
                VideoCallingActivity.onAlertLockRoomOkClick(this.activity, dialog, which);
                return;
            }
        }
    }
}
