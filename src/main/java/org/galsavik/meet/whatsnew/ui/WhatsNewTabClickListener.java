/*
 * Sends a tab dialog click to one of two static handlers on WhatsNewFeatureTabDialogFragment,
 * chosen by the mode fixed at construction. Mode 0 calls onNextClick, and every other value calls
 * onCloseClick, each with the fragment and the clicked view.
 */
package org.galsavik.meet.whatsnew.ui;

import android.view.View;

/**
 * Click listener for the buttons of the tab dialog; the mode picks the handler.
 */
public final class WhatsNewTabClickListener implements View.OnClickListener {
    public final int mode;
    public final WhatsNewFeatureTabDialogFragment fragment;

    public WhatsNewTabClickListener(
            final WhatsNewFeatureTabDialogFragment fragment,
            final int mode
    ) {
        this.mode = mode;
        this.fragment = fragment;
    }

    @Override
    public void onClick(View view) {
        switch (mode) {
            case 0:
                WhatsNewFeatureTabDialogFragment.onNextClick(fragment, view);
                break;
            default:
                WhatsNewFeatureTabDialogFragment.onCloseClick(fragment, view);
                break;
        }
    }
}
