/*
 * Serves both leave-webinar dialog views from one View click listener class. Selector 0 sends the
 * click to the first CustomView leave-webinar handler and any other value sends it to the second,
 * each given the stored listener, dialog and view.
 */
package org.galsavik.meet.common.customview;

import android.app.Dialog;
import android.view.View;

// Routes a leave-webinar dialog click to the handler picked by selector.
public final class LeaveWebinarClickDispatcher implements View.OnClickListener {
    public final int selector;

    public final CustomView.LeaveWebinarListener listener;

    public final Dialog dialog;

    public LeaveWebinarClickDispatcher(CustomView.LeaveWebinarListener leaveWebinarListener, Dialog dialog, int selector) {
        this.selector = selector;
        this.listener = leaveWebinarListener;
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View view) {
        int selector = this.selector;
        Dialog dialog = this.dialog;
        CustomView.LeaveWebinarListener listener = this.listener;
        if (selector != 0) {
            CustomView.onSecondLeaveWebinarClick(listener, dialog, view);
        } else {
            CustomView.onFirstLeaveWebinarClick(listener, dialog, view);
        }
    }
}
