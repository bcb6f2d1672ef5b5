package org.galsavik.meet.meeting.ui;

import android.content.DialogInterface;

import org.galsavik.meet.common.extensions.FragmentExtensionsKt;

/**
 * classId 0 answers the bluetooth missing-permission dialog. Any other value answers the general
 * missing-permission dialog. Both open the app settings.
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
                FragmentExtensionsKt.openAppSettings(startMeetingDialogFragment);
                return;
            default:
                FragmentExtensionsKt.openAppSettings(startMeetingDialogFragment);
                return;
        }
    }
}
