/*
 * Routes a view click to one of two static handlers on StbLoginWithQrFragment. The click type
 * fixed at construction picks the handler, which receives the fragment and the clicked view.
 */
package org.galsavik.meet.dashboard.view.activity.scanner;

import android.view.View;

public final class StbLoginWithQrClickListener implements android.view.View.OnClickListener {

    public final int clickType;

    public final StbLoginWithQrFragment fragment;

    /**
     * Both values are final, so one listener instance always dispatches to the same handler.
     */
    public StbLoginWithQrClickListener(StbLoginWithQrFragment fragment, int clickType) {
        this.clickType = clickType;
        this.fragment = fragment;
    }

    // Type 0 goes to the settings handler, any other type to the dismiss handler.
    @Override
    public final void onClick(View view) {
        int i = this.clickType;
        StbLoginWithQrFragment  fragment = this.fragment;

        switch (i) {
            case 0:
                StbLoginWithQrFragment.onOpenSettingsClick(fragment, view);
                return;
            default:
                StbLoginWithQrFragment.onDismissClick(fragment, view);
                return;
        }
    }
}
