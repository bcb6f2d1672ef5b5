/*
 * Sends a view click to StreamOptionDialogFragment's static edit or delete handler, passing the
 * fragment given at construction and the clicked view.
 */
package org.galsavik.meet.settings.ui;

import android.view.View;

public final class StreamOptionClickListener implements View.OnClickListener {
    public final int actionId;
    public final StreamOptionDialogFragment fragment;

    public StreamOptionClickListener(StreamOptionDialogFragment streamOptionDialogFragment, int actionId) {
        this.actionId = actionId;
        this.fragment = streamOptionDialogFragment;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        int actionId = this.actionId;
        StreamOptionDialogFragment streamOptionDialogFragment = this.fragment;
        switch (actionId) {
            case 0:
                StreamOptionDialogFragment.onEditClick(streamOptionDialogFragment, view);
                return;
            // Only actionId 0 selects edit; every other value, for example 1, goes to
            // onDeleteClick.
            default:
                StreamOptionDialogFragment.onDeleteClick(streamOptionDialogFragment, view);
                return;
        }
    }
}
