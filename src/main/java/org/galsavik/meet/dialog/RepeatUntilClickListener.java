/*
 * Routes a click to one of two static handlers on RepeatUntilDialogFragment, chosen by an integer
 * kind fixed at construction, so a single class serves both views.
 */
package org.galsavik.meet.dialog;

import android.view.View;

public final class RepeatUntilClickListener implements View.OnClickListener {
    public final int kind;
    public final RepeatUntilDialogFragment fragment;

    public RepeatUntilClickListener(RepeatUntilDialogFragment repeatUntilDialogFragment, int kind) {
        this.kind = kind;
        this.fragment = repeatUntilDialogFragment;
    }

    @Override
    public final void onClick(View view) {
        // kind selects which fragment handler this listener forwards to
        switch (kind) {
            case 0:
                RepeatUntilDialogFragment.onCloseClick(fragment, view);
                return;
            // Every kind except 0 reaches onSpecificDateClick, so an unexpected value acts like
            // the specific-date view.
            default:
                RepeatUntilDialogFragment.onSpecificDateClick(fragment, view);
                return;
        }
    }
}
