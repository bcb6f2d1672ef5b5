/*
 * Routes clicks from the global search dialog back to GlobalSearchDialogFragment. Each instance
 * keeps the fragment and a code, and onClick hands the fragment and the clicked view to
 * onInviteButtonClick for code 0 or to onCloseButtonClick for every other code.
 */
package org.galsavik.meet.dashboard.ui;

import android.view.View;

public final class GlobalSearchClickListener implements View.OnClickListener {
    // Selects which handler onClick() forwards to.
    public final int which;
    public final GlobalSearchDialogFragment fragment;

    public GlobalSearchClickListener(GlobalSearchDialogFragment globalSearchDialogFragment, int which) {
        this.which = which;
        this.fragment = globalSearchDialogFragment;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        int which = this.which;
        GlobalSearchDialogFragment globalSearchDialogFragment = this.fragment;
        switch (which) {
            case 0:
                GlobalSearchDialogFragment.onInviteButtonClick(globalSearchDialogFragment, view);
                break;
            default:
                GlobalSearchDialogFragment.onCloseButtonClick(globalSearchDialogFragment, view);
                break;
        }
    }
}
