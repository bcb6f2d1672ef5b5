/*
 * Switches between two domain-entry layouts on click by passing both layouts and the clicked view
 * to a show or hide handler chosen by an integer tag. Tags 0 and 1 go to the OTP login screen; tag
 * 2 and any other value go to the signup screen.
 */
package org.galsavik.meet.authentication.view.activity;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;

public final class AuthLayoutClickListener implements View.OnClickListener {
    public final int type;
    public final ConstraintLayout secondLayout;
    public final ConstraintLayout firstLayout;

    /**
     * layoutGroup becomes firstLayout and layoutIndividual becomes secondLayout. Every handler
     * receives first, then second, whichever direction it switches.
     */
    public AuthLayoutClickListener(ConstraintLayout layoutGroup, ConstraintLayout layoutIndividual, int type) {
        this.type = type;
        this.firstLayout = layoutGroup;
        this.secondLayout = layoutIndividual;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        ConstraintLayout secondLayout = this.secondLayout;
        ConstraintLayout firstLayout = this.firstLayout;
        switch (this.type) {
            case 0:
                OTPLoginActivity.showSecondDomainLayout(firstLayout, secondLayout, view);
                break;
            case 1:
                OTPLoginActivity.showFirstDomainLayout(firstLayout, secondLayout, view);
                break;
            case 2:
                SignupActivity.onDomainLayoutShowClick(firstLayout, secondLayout, view);
                break;
            default:
                SignupActivity.onDomainLayoutHideClick(firstLayout, secondLayout, view);
                break;
        }
    }
}
