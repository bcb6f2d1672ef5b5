/*
 * Routes a click to one of two static handlers on ChangePasswordDialogFragment. The handler is
 * chosen by the actionId fixed at construction, so one listener class serves both buttons.
 */
package org.galsavik.meet.profile.ui;

import android.view.View;

public final class ChangePasswordClickListener implements View.OnClickListener {
    public final int actionId;
    public final ChangePasswordDialogFragment fragment;

    public ChangePasswordClickListener(ChangePasswordDialogFragment changePasswordDialogFragment, int actionId) {
        this.actionId = actionId;
        this.fragment = changePasswordDialogFragment;
    }

    @Override
    public final void onClick(View view) {
        int actionId = this.actionId;
        ChangePasswordDialogFragment changePasswordDialogFragment = this.fragment;
        // An actionId of 0 runs the navigation handler. Every other value, for example 1, falls to
        // the default branch and runs the save handler.
        switch (actionId) {
            case 0:
                ChangePasswordDialogFragment.onNavigationClick(changePasswordDialogFragment, view);
                return;
            default:
                ChangePasswordDialogFragment.onSaveClick(changePasswordDialogFragment, view);
                return;
        }
    }
}
