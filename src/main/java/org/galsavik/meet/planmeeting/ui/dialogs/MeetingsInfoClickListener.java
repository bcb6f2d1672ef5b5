/*
 * Click listener for the meeting info dialog. It forwards its captured helper, binding, flag,
 * callback and dialog, plus the clicked view, to a static confirm handler in
 * MeetingsInfoDialogHelper. The kind passed at construction picks the handler: 0 goes to
 * onDeclineConfirmClick and any other value goes to onDeleteOptionConfirmClick, so one class
 * serves both confirm buttons.
 */
package org.galsavik.meet.planmeeting.ui.dialogs;

import android.app.Dialog;
import android.view.View;

import app.databinding2.DeleteMeetingDialogBinding;

import kotlin.jvm.functions.Function1;

public final class MeetingsInfoClickListener implements View.OnClickListener {
    public final int kind;
    public final MeetingsInfoDialogHelper helper;
    public final DeleteMeetingDialogBinding meetingInfo;
    public final boolean enabled;
    public final Function1 listener;
    public final Dialog dialog;

    public MeetingsInfoClickListener(MeetingsInfoDialogHelper meetingsInfoDialogHelper, DeleteMeetingDialogBinding deleteMeetingDialogBinding, boolean enabled, Function1 function1, Dialog dialog, int kind) {
        this.kind = kind;
        this.helper = meetingsInfoDialogHelper;
        this.meetingInfo = deleteMeetingDialogBinding;
        this.enabled = enabled;
        this.listener = function1;
        this.dialog = dialog;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View it) {
        switch (this.kind) {
            case 0:
                MeetingsInfoDialogHelper.onDeclineConfirmClick(this.helper, this.meetingInfo, this.enabled, this.listener, this.dialog, it);
                break;
            default:
                MeetingsInfoDialogHelper.onDeleteOptionConfirmClick(this.helper, this.meetingInfo, this.enabled, this.listener, this.dialog, it);
                break;
        }
    }
}
