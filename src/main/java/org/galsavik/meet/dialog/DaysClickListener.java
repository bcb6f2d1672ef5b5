/*
 * Routes a click to one of two static handlers on DaysDialogFragment, chosen by an integer kind
 * fixed at construction, so one class serves both buttons.
 */
package org.galsavik.meet.dialog;

import android.view.View;

public final class DaysClickListener implements View.OnClickListener {
    public final int kind;
    public final DaysDialogFragment fragment;

    public DaysClickListener(DaysDialogFragment daysDialogFragment, int kind) {
        this.kind = kind;
        this.fragment = daysDialogFragment;
    }

    @Override
    public final void onClick(View view) {
        // kind selects which fragment handler this listener forwards to
        switch (kind) {
            case 0:
                // Only kind 0 reaches onSaveClicked; every other value, not just 1, falls to
                // onCancelClicked below.
                DaysDialogFragment.onSaveClicked(fragment, view);
                return;
            default:
                DaysDialogFragment.onCancelClicked(fragment, view);
                return;
        }
    }
}
