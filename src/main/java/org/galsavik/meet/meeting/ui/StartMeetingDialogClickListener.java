/*
 * Handles the settings button of the fragment's missing-permission dialogs by sending the user to
 * the app's page in the system settings.
 */
package org.galsavik.meet.meeting.ui;

import android.content.DialogInterface;

import org.galsavik.meet.common.extensions.FragmentExtensionsKt;

/**
 * classId 0 answers the bluetooth missing-permission dialog. Any other value answers the general
 * missing-permission dialog. Both open the app settings.
 */
public final class StartMeetingDialogClickListener implements DialogInterface.OnClickListener {
    /**
     * Read only to pick a switch branch. In this class, 0 and every other value lead to the same
     * openAppSettings call.
     */
    public final int classId;
    public final StartMeetingDialogFragment fragment;

    public StartMeetingDialogClickListener(StartMeetingDialogFragment startMeetingDialogFragment, int classId) {
        this.classId = classId;
        this.fragment = startMeetingDialogFragment;
    }

    @Override // android.content.DialogInterface.OnClickListener
    public final void onClick(DialogInterface dialogInterface, int which) {
        StartMeetingDialogFragment startMeetingDialogFragment = this.fragment;
        switch (this.classId) {
            case 0:
                FragmentExtensionsKt.openAppSettings(startMeetingDialogFragment);
                return;
            default:
                FragmentExtensionsKt.openAppSettings(startMeetingDialogFragment);
                return;
        }
    }
}
