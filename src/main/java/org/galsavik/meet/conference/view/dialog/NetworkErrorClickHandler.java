/*
 * Forwards a click to one of two static handlers on NetworkErrorDialogFragment, chosen by the
 * action index set when the listener is built.
 */
package org.galsavik.meet.conference.view.dialog;

import android.view.View;

// Dispatches a click on one of the network error dialog's views, selected by the action index.
public final class NetworkErrorClickHandler implements View.OnClickListener {
    public final int action;
    public final NetworkErrorDialogFragment fragment;

    public NetworkErrorClickHandler(NetworkErrorDialogFragment networkErrorDialogFragment, int action) {
        this.action = action;
        this.fragment = networkErrorDialogFragment;
    }

    @Override
    public final void onClick(View view) {
        int action = this.action;
        NetworkErrorDialogFragment networkErrorDialogFragment = this.fragment;
        switch (action) {
            case 0:
                NetworkErrorDialogFragment.onFirstViewClick(networkErrorDialogFragment, view);
                return;
            // Any index besides 0 falls to the second handler, with no range check.
            default:
                NetworkErrorDialogFragment.onSecondViewClick(networkErrorDialogFragment, view);
                return;
        }
    }
}
