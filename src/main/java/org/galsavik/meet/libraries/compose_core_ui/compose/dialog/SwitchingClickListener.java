/*
 * Routes a view click to one of two handlers, chosen by an integer kind fixed at construction, and
 * passes along the stored callback and the clicked view.
 */
package org.galsavik.meet.libraries.compose_core_ui.compose.dialog;

import android.view.View;

import kotlin.jvm.functions.Function1;

import org.galsavik.meet.webinar.ui.dialog.WebinarFeedbackDialog;

public final class SwitchingClickListener implements View.OnClickListener {
    public final int kind;
    public final Function1 callback;

    public SwitchingClickListener(Function1 callback, int kind) {
        this.kind = kind;
        this.callback = callback;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        int i = this.kind;
        Function1 callback = this.callback;
        // Kind 0 goes to the time-picker handler; every other value, not just 1, goes to the
        // webinar feedback close handler.
        switch (i) {
            case 0:
                TimePickerDialogKt.invokeViewCallback(callback, view);
                break;
            default:
                WebinarFeedbackDialog.onFeedbackCloseClick(callback, view);
                break;
        }
    }
}
