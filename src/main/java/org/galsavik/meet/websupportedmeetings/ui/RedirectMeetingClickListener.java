/*
 * Routes a click on the redirect dialog to one of two actions, chosen by the integer mode fixed at
 * construction. Mode 0 forwards the timer, binding, context, meeting id and clicked view to
 * RedirectMeetingToWebDialog.redirectToWebOnClick. Any other mode only cancels the timer.
 */
package org.galsavik.meet.websupportedmeetings.ui;

import android.content.Context;
import android.os.CountDownTimer;
import android.view.View;

import app.databinding2.RedirectToWebDialogBinding;

/**
 * Click listener for the buttons of the redirect to web dialog; the mode picks the handler.
 */
public final class RedirectMeetingClickListener implements View.OnClickListener {
    public final int mode;
    public final CountDownTimer timer;
    public final RedirectToWebDialogBinding webDialogHelper;
    public final Context context;
    public final String meetingId;

    public RedirectMeetingClickListener(
            final CountDownTimer timer,
            final RedirectToWebDialogBinding webDialogHelper,
            final Context context,
            final String meetingId,
            final int mode
    ) {
        this.mode = mode;
        this.timer = timer;
        this.webDialogHelper = webDialogHelper;
        this.context = context;
        this.meetingId = meetingId;
    }

    @Override
    public void onClick(View view) {
        // The mode is final, so one listener instance always takes the same branch; a dialog needs
        // one instance per behaviour.
        switch (mode) {
            case 0:
                RedirectMeetingToWebDialog.redirectToWebOnClick(
                        timer, webDialogHelper, context, meetingId, view
                );
                break;
            // Every value except 0 lands here, for example 1 or -1, so a new mode needs its own
            // case above or it will only cancel the timer.
            default:
                timer.cancel();
                break;
        }
    }
}
