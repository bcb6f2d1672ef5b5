/*
 * Click listener for the repeat dialog's options. Kind 0 passes the click to onOptionClick and any
 * other kind to onFirstOptionSelected, each with the stored fragment and the clicked view.
 */
package org.galsavik.meet.dashboard.view.activity;

import android.view.View;

public final class RepeatOptionClickListener implements View.OnClickListener {

    public final int kind;

    public final NewRepeatMeetingDialogFragment fragment;

    public RepeatOptionClickListener(NewRepeatMeetingDialogFragment fragment, int kind) {
        this.kind = kind;
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View view) {
        switch (this.kind) {
            case 0:
                NewRepeatMeetingDialogFragment.onOptionClick(this.fragment, view);
                break;

            default:
                NewRepeatMeetingDialogFragment.onFirstOptionSelected(this.fragment, view);
                break;
        }
    }
}
