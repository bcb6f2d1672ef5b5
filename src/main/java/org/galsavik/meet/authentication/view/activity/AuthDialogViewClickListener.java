/*
 * Forwards a click inside a domain-entry dialog to one of three static continue or confirm
 * handlers, picked by an integer tag. It keeps the dialog, its owner, a container layout, two text
 * fields and a button layout, and hands them all on unchanged with the clicked view. The owner is
 * typed as Object because one tag expects a fragment rather than an activity.
 */
package org.galsavik.meet.authentication.view.activity;

import android.app.Dialog;
import android.view.View;
import android.widget.EditText;

import androidx.constraintlayout.widget.ConstraintLayout;

import org.galsavik.meet.authentication.view.fragments.SignInOptionsFragment;

public final class AuthDialogViewClickListener implements View.OnClickListener {
    public final int type;
    public final Dialog dialog;
    public final Object activity;
    public final ConstraintLayout container;
    public final EditText firstInput;
    public final EditText secondInput;
    public final ConstraintLayout buttonLayout;

    /**
     * Stores the arguments as given. The domain field becomes firstInput and the subdomain field
     * becomes secondInput, and each handler receives them in that order.
     */
    public AuthDialogViewClickListener(Dialog dialog, Object activity, ConstraintLayout cl, EditText etSsoDomainLive2, EditText etSsoSubdomainLive2, ConstraintLayout clConfirmDomain, int type) {
        this.type = type;
        this.dialog = dialog;
        this.activity = activity;
        this.container = cl;
        this.firstInput = etSsoDomainLive2;
        this.secondInput = etSsoSubdomainLive2;
        this.buttonLayout = clConfirmDomain;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        int clickType = this.type;
        Dialog dialog = this.dialog;
        Object activity = this.activity;
        ConstraintLayout container = this.container;
        EditText firstInput = this.firstInput;
        EditText secondInput = this.secondInput;
        ConstraintLayout buttonLayout = this.buttonLayout;
        // Tag 0 expects an OTPLoginActivity owner and tag 1 a SignupActivity. Any other value
        // expects a SignInOptionsFragment. The cast happens at click time, so an owner that does
        // not match its tag fails only when the button is pressed, with ClassCastException.
        switch (clickType) {
            case 0:
                OTPLoginActivity.onDomainContinueClicked(dialog, (OTPLoginActivity) activity, container, firstInput, secondInput, buttonLayout, view);
                break;
            case 1:
                SignupActivity.onDomainContinueClick(dialog, (SignupActivity) activity, container, firstInput, secondInput, buttonLayout, view);
                break;
            default:
                SignInOptionsFragment.confirmDomainClick(dialog, (SignInOptionsFragment) activity, container, firstInput, secondInput, buttonLayout, view);
                break;
        }
    }
}
