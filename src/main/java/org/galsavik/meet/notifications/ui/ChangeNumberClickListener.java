package org.galsavik.meet.notifications.ui;

import android.view.View;

/**
 * Implements click listener for Change Number dialog button
 */
public final class ChangeNumberClickListener implements View.OnClickListener {

    /**
     * Handlers are static methods that receive the sheet explicitly.
     */
    public final ChangeNumberBottomSheet sheet;
    // Selects which sheet handler receives the click: 0 for the primary button, anything else for resend.
    public final int action;

    public ChangeNumberClickListener(ChangeNumberBottomSheet fragment, int action) {
        this.sheet = fragment;
        this.action = action;
    }

    @Override
    public void onClick(View view) {
        // Only 0 selects the primary button. Every other value, negative ones included, goes to
        // resend.
        switch (this.action) {
            case 0:
                ChangeNumberBottomSheet.onPrimaryButtonClick(sheet, view);
                break;
            default:
                ChangeNumberBottomSheet.onResendNumberClick(sheet, view);
                break;
        }
    }
}
