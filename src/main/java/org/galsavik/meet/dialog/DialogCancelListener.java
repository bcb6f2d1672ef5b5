/*
 * Routes a dialog cancel event to one of three static handlers, chosen by an integer kind fixed at
 * construction: one on RepeatUntilDialogFragment and two on PlanMeetingActivity.
 */
package org.galsavik.meet.dialog;

import android.content.DialogInterface;

import org.galsavik.meet.planmeeting.ui.PlanMeetingActivity;

public final class DialogCancelListener implements DialogInterface.OnCancelListener {
    public final int kind;

    public DialogCancelListener(int kind) {
        this.kind = kind;
    }

    @Override
    public final void onCancel(DialogInterface dialogInterface) {
        // kind selects which cancel handler this listener forwards to
        switch (kind) {
            case 0:
                RepeatUntilDialogFragment.cancelDialog(dialogInterface);
                return;
            case 1:
                PlanMeetingActivity.onDialogCanceled(dialogInterface);
                return;
            // Any kind other than 0 or 1 lands here, so an unexpected value still calls
            // onPickerCanceled rather than being ignored.
            default:
                PlanMeetingActivity.onPickerCanceled(dialogInterface);
                return;
        }
    }
}
