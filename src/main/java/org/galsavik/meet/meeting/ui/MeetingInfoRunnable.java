/*
 * Runs a deferred action on a MeetingInfoDialogFragment. classId 0 closes the dialog with
 * dismissAllowingStateLoss, which works even after the fragment's state has been saved. Any other
 * value sets up the co-host tooltip.
 */
package org.galsavik.meet.meeting.ui;

import org.galsavik.meet.planmeeting.ui.MeetingInfoDialogFragment;

public final class MeetingInfoRunnable implements Runnable {
    public final int classId;
    public final MeetingInfoDialogFragment fragment;

    public MeetingInfoRunnable(MeetingInfoDialogFragment meetingInfoDialogFragment, int classId) {
        this.classId = classId;
        this.fragment = meetingInfoDialogFragment;
    }

    @Override // java.lang.Runnable
    public final void run() {
        int classId = this.classId;
        MeetingInfoDialogFragment meetingInfoDialogFragment = this.fragment;
        switch (classId) {
            case 0:
                meetingInfoDialogFragment.dismissAllowingStateLoss();
                return;
            default:
                meetingInfoDialogFragment.initCoHostToolTip();
                return;
        }
    }
}
