/*
 * One click listener class serves two buttons of the repeat meeting form. The kind number chosen
 * at construction decides which static handler on NewRepeatMeetingDialogFragment receives the
 * click, along with the stored fragment, form binding and clicked view.
 */
package org.galsavik.meet.dashboard.view.activity;

import android.view.View;

import app.databinding2.ScheduleFormBinding;

public final class RepeatDialogClickListener implements View.OnClickListener {
    public final int kind;
    public final NewRepeatMeetingDialogFragment fragment;
    public final ScheduleFormBinding dialogState;

    public RepeatDialogClickListener(NewRepeatMeetingDialogFragment fragment, ScheduleFormBinding dialogState, int kind) {
        this.kind = kind;
        this.fragment = fragment;
        this.dialogState = dialogState;
    }

    @Override
    public final void onClick(View view) {
        // Kind 0 goes to the primary handler; every other value, not just 1, goes to the secondary
        // one.
        switch (this.kind) {
            case 0:
                NewRepeatMeetingDialogFragment.onFormPrimaryClick(this.fragment, this.dialogState, view);
                break;

            default:
                NewRepeatMeetingDialogFragment.onFormSecondaryClick(this.fragment, this.dialogState, view);
                break;
        }
    }
}
