/*
 * Forwards a click to one of two static handlers on LeaveMeetingDialogFragment, chosen by the
 * action index set at construction, so both of the dialog's views share one listener class.
 */
package org.galsavik.meet.conference.view.dialog;

import android.view.View;

// Dispatches a click on one of the leave meeting dialog's views, selected by the action index.
public final class LeaveMeetingClickHandler implements View.OnClickListener {
    public final int action;
    public final LeaveMeetingDialogFragment fragment;

    public LeaveMeetingClickHandler(LeaveMeetingDialogFragment leaveMeetingDialogFragment, int action) {
        this.action = action;
        this.fragment = leaveMeetingDialogFragment;
    }

    @Override
    public final void onClick(View view) {
        int action = this.action;
        LeaveMeetingDialogFragment leaveMeetingDialogFragment = this.fragment;
        switch (action) {
            case 0:
                LeaveMeetingDialogFragment.onFirstViewClick(leaveMeetingDialogFragment, view);
                return;
            // Any index other than 0 reaches the second handler, with no check of its range.
            default:
                LeaveMeetingDialogFragment.onSecondViewClick(leaveMeetingDialogFragment, view);
                return;
        }
    }
}
