/*
 * Serves both end-call dialog views from one View click listener class. A selector of 0 sends the
 * click to the first CustomView end-call handler and any other value sends it to the second, each
 * given the stored listener, dialog and view.
 */
package org.galsavik.meet.common.customview;

import android.app.Dialog;
import android.view.View;

// Routes an end-call dialog click to the handler picked by selector.
public final class EndCallClickDispatcher implements View.OnClickListener {
    public final int selector;

    public final CustomView.EndCallClickedListener listener;

    public final Dialog dialog;

    public EndCallClickDispatcher(CustomView.EndCallClickedListener endCallClickedListener, Dialog dialog, int selector) {
        this.selector = selector;
        this.listener = endCallClickedListener;
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View view) {
        int selector = this.selector;
        Dialog dialog = this.dialog;
        CustomView.EndCallClickedListener listener = this.listener;
        if (selector != 0) {
            CustomView.onSecondEndCallDialogClick(listener, dialog, view);
        } else {
            CustomView.onFirstEndCallDialogClick(listener, dialog, view);
        }
    }
}
