/*
 * Routes a click to one of two static handlers on GuestRewardsDialogFragment, chosen by an integer
 * kind fixed at construction, so a single class serves both views.
 */
package org.galsavik.meet.dialog;

import android.view.View;

public final class GuestRewardsClickListener implements View.OnClickListener {
    public final int kind;
    public final GuestRewardsDialogFragment fragment;

    public GuestRewardsClickListener(GuestRewardsDialogFragment guestRewardsDialogFragment, int kind) {
        this.kind = kind;
        this.fragment = guestRewardsDialogFragment;
    }

    @Override
    public final void onClick(View view) {
        // kind selects which fragment handler this listener forwards to
        switch (kind) {
            case 0:
                GuestRewardsDialogFragment.onNavigationClick(fragment, view);
                return;
            // Every kind except 0 reaches onSignUpClick, so an unexpected value behaves like the
            // sign-up button.
            default:
                GuestRewardsDialogFragment.onSignUpClick(fragment, view);
                return;
        }
    }
}
