/*
 * A single view click listener for two buttons of VirtualBackgroundSelectorFragment, selected by
 * the action code. Action 0 routes the click to onApplyClick, and any other value routes it to
 * onDismissClick. Both receive the fragment and the view that was clicked.
 */
package org.galsavik.meet.virtualbackgroundimages.ui;

import android.view.View;

public final class VirtualBackgroundClickListener implements View.OnClickListener {
    public final int action;
    public final VirtualBackgroundSelectorFragment fragment;

    public VirtualBackgroundClickListener(VirtualBackgroundSelectorFragment fragment, int action) {
        this.action = action;
        this.fragment = fragment;
    }

    @Override  // android.view.View$OnClickListener
    public final void onClick(View view) {
        switch(this.action) {
            case 0: {
                VirtualBackgroundSelectorFragment.onApplyClick(this.fragment, view);
                return;
            }
            default: {
                VirtualBackgroundSelectorFragment.onDismissClick(this.fragment, view);
            }
        }
    }
}
