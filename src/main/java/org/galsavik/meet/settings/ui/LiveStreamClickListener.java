/*
 * Routes a view click to one of four static handlers on LiveStreamingSettingsDialogFragment,
 * chosen by the actionId fixed at construction, and passes along the owning fragment and the
 * clicked view.
 */
package org.galsavik.meet.settings.ui;

import android.view.View;

public final class LiveStreamClickListener implements View.OnClickListener {
    public final int actionId;
    public final LiveStreamingSettingsDialogFragment fragment;

    public LiveStreamClickListener(LiveStreamingSettingsDialogFragment liveStreamingSettingsDialogFragment, int actionId) {
        this.actionId = actionId;
        this.fragment = liveStreamingSettingsDialogFragment;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        switch (this.actionId) {
            case 0:
                LiveStreamingSettingsDialogFragment.onCloseClick(this.fragment, view);
                return;
            case 1:
                LiveStreamingSettingsDialogFragment.onCreateClick(this.fragment, view);
                return;
            case 2:
                LiveStreamingSettingsDialogFragment.onEditClick(this.fragment, view);
                return;
            // Any actionId other than 0, 1 or 2, for example 3 or -1, falls through to
            // onBackClick.
            default:
                LiveStreamingSettingsDialogFragment.onBackClick(this.fragment, view);
                return;
        }
    }
}
