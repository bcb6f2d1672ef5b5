/*
 * Routes a click on a dialog view to one of two actions, chosen by which constructor built the
 * listener. Kind 0 hands the dialog, callback and clicked view to MeetingsInfoDialogHelper. Any
 * other kind closes the dialog and runs the callback.
 */
package org.galsavik.meet.planmeeting.ui.dialogs;

import android.app.Dialog;
import android.view.View;

import kotlin.jvm.functions.Function0;


public final class DialogViewClickListener implements View.OnClickListener {
    // 0: meetings info dialog handler, otherwise webinar feedback dialog handler
    public final int kind;
    public final Dialog dialog;
    public final Function0 callback;

    /**
     * The dialog-first argument order sets kind 1, which takes the dismiss-then-invoke branch.
     */
    public DialogViewClickListener(Dialog dialog, Function0 function0) {
        this.kind = 1;
        this.dialog = dialog;
        this.callback = function0;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View v) {
        switch (this.kind) {
            case 0:
                MeetingsInfoDialogHelper.onDeleteParticipantConfirmClick(this.dialog, this.callback, v);
                break;
            default:
                // The custom message's OK closes the dialog and then runs the callback.
                this.dialog.dismiss();
                this.callback.invoke();
                break;
        }
    }

    /**
     * The callback-first argument order sets kind 0, so swapping the two arguments changes what a
     * click does.
     */
    public DialogViewClickListener(Function0 function0, Dialog dialog) {
        this.kind = 0;
        this.callback = function0;
        this.dialog = dialog;
    }
}
