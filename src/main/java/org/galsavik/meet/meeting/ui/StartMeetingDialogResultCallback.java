/*
 * Receives activity results for StartMeetingDialogFragment and passes each to one of four handlers
 * chosen by classId. Cases 0 to 2 expect a Boolean, such as a permission request returns, and any
 * other value expects an ActivityResult. A value of the wrong type throws ClassCastException.
 */
package org.galsavik.meet.meeting.ui;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;

public final class StartMeetingDialogResultCallback implements ActivityResultCallback {
    public final int classId;
    public final StartMeetingDialogFragment fragment;

    /**
     * i becomes the selector. It must match the kind of result the callback is registered for, or
     * the cast in onActivityResult fails.
     */
    public StartMeetingDialogResultCallback(StartMeetingDialogFragment startMeetingDialogFragment, int i) {
        this.classId = i;
        this.fragment = startMeetingDialogFragment;
    }

    @Override // androidx.activity.result.ActivityResultCallback
    public final void onActivityResult(Object obj) {
        int i = this.classId;
        StartMeetingDialogFragment startMeetingDialogFragment = this.fragment;
        switch (i) {
            case 0:
                StartMeetingDialogFragment._init_$lambda15(startMeetingDialogFragment, (Boolean) obj);
                return;
            case 1:
                StartMeetingDialogFragment._init_$lambda16(startMeetingDialogFragment, (Boolean) obj);
                return;
            case 2:
                StartMeetingDialogFragment._init_$lambda17(startMeetingDialogFragment, (Boolean) obj);
                return;
            default:
                StartMeetingDialogFragment._init_$lambda20(startMeetingDialogFragment, (ActivityResult) obj);
                return;
        }
    }
}
