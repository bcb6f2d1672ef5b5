/*
 * Forwards a click to one of two static handlers on InternetConnectionDialogFragment, picked by
 * the action index given at construction, so one listener class can serve both of the dialog's
 * clickable views.
 */
package org.galsavik.meet.conference.view.dialog;

import android.view.View;

// Dispatches a click on one of the internet connection dialog's views, selected by the action index.
public final class InternetConnectionClickHandler implements View.OnClickListener {
    public final int action;
    public final InternetConnectionDialogFragment fragment;

    public InternetConnectionClickHandler(InternetConnectionDialogFragment internetConnectionDialogFragment, int action) {
        this.action = action;
        this.fragment = internetConnectionDialogFragment;
    }

    @Override
    public final void onClick(View view) {
        int action = this.action;
        InternetConnectionDialogFragment internetConnectionDialogFragment = this.fragment;
        switch (action) {
            case 0:
                InternetConnectionDialogFragment.onFirstViewClick(internetConnectionDialogFragment, view);
                return;
            // Only index 0 is matched, so every other value, including out-of-range ones, goes to
            // the second handler.
            default:
                InternetConnectionDialogFragment.onSecondViewClick(internetConnectionDialogFragment, view);
                return;
        }
    }
}
