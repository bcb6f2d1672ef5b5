package org.galsavik.meet.meeting.ui;

import android.content.DialogInterface;

/**
 * classId 0 sends the click to the bluetooth missing-permission handler. Any other value sends it
 * to the general missing-permission handler.
 */
public final class StartMeetingDialogClickListener implements DialogInterface.OnClickListener {
    public final int classId;
    public final StartMeetingDialogFragment fragment;

    public StartMeetingDialogClickListener(StartMeetingDialogFragment startMeetingDialogFragment, int i) {
        this.classId = i;
        this.fragment = startMeetingDialogFragment;
    }

    @Override // android.content.DialogInterface.OnClickListener
    public final void onClick(DialogInterface dialogInterface, int i) {
        int i2 = this.classId;
        StartMeetingDialogFragment startMeetingDialogFragment = this.fragment;
        switch (i2) {
            case 0:
                StartMeetingDialogFragment.onBluetoothMissingPermissionDialog$lambda$22$lambda$14(startMeetingDialogFragment, dialogInterface, i);
                return;
            default:
                StartMeetingDialogFragment.onMissingPermissionDialog$lambda$22$lambda$11(startMeetingDialogFragment, dialogInterface, i);
                return;
        }
    }
}
