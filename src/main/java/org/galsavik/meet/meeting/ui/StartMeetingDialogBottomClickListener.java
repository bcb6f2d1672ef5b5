/*
 * Answers the buttons of the permission rationale dialog shown by
 * StartMeetingDialogBottomFragment, passing the dialog and the button code on unchanged to one of
 * two handlers.
 */
package org.galsavik.meet.meeting.ui;

import android.content.DialogInterface;

public final class StartMeetingDialogBottomClickListener implements DialogInterface.OnClickListener {
    /**
     * 0 selects the first rationale handler and every other value the second, so the two buttons
     * need two listener instances.
     */
    public final int classId;
    public final StartMeetingDialogBottomFragment fragment;

    public StartMeetingDialogBottomClickListener(StartMeetingDialogBottomFragment startMeetingDialogBottomFragment, int classId) {
        this.classId = classId;
        this.fragment = startMeetingDialogBottomFragment;
    }

    @Override // android.content.DialogInterface.OnClickListener
    public final void onClick(DialogInterface dialogInterface, int which) {
        StartMeetingDialogBottomFragment startMeetingDialogBottomFragment = this.fragment;
        switch (this.classId) {
            case 0:
                StartMeetingDialogBottomFragment.showPermissionRationaleDialog$lambda_7(startMeetingDialogBottomFragment, dialogInterface, which);
                return;
            default:
                StartMeetingDialogBottomFragment.showPermissionRationaleDialog$lambda_8(startMeetingDialogBottomFragment, dialogInterface, which);
                return;
        }
    }
}
