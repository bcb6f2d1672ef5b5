/*
 * Routes a keyboard editor action from either domain text field in the OTP login domain dialog to
 * one of two static handlers, chosen by tag. It keeps the dialog, activity, container, both fields
 * and the continue-button layout, so a handler can act on the whole dialog. The handler's boolean
 * is returned to report whether the action was consumed.
 */
package org.galsavik.meet.authentication.view.activity;

import android.app.Dialog;
import android.view.KeyEvent;
import android.widget.EditText;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

public final class LoginEditorActionListener implements TextView.OnEditorActionListener {
    public final int type;
    public final Dialog dialog;
    public final OTPLoginActivity activity;
    public final ConstraintLayout container;
    public final EditText firstField;
    public final EditText secondField;
    public final ConstraintLayout buttonLayout;

    /**
     * The domain field becomes firstField and the subdomain field becomes secondField. The same
     * pair goes to both handlers in that order, whichever field raised the action.
     */
    public LoginEditorActionListener(Dialog dialog, OTPLoginActivity activity, ConstraintLayout cl, EditText etDomain, EditText etSubdomain, ConstraintLayout clContinueBtn, int type) {
        this.type = type;
        this.dialog = dialog;
        this.activity = activity;
        this.container = cl;
        this.firstField = etDomain;
        this.secondField = etSubdomain;
        this.buttonLayout = clContinueBtn;
    }

    @Override // android.widget.TextView.OnEditorActionListener
    public final boolean onEditorAction(TextView view, int actionId, KeyEvent event) {
        Dialog dialog = this.dialog;
        OTPLoginActivity activity = this.activity;
        ConstraintLayout cl = this.container;
        EditText etDomain = this.firstField;
        EditText etSubdomain = this.secondField;
        ConstraintLayout clContinueBtn = this.buttonLayout;
        // Tag 0 goes to the first-field handler and any other value to the second-field handler.
        // The TextView, actionId and event pass through untouched; the event is null for
        // soft-keyboard actions that are not an Enter key press.
        switch (this.type) {
            case 0:
                return OTPLoginActivity.onFirstDomainEditorAction(dialog, activity, cl, etDomain, etSubdomain, clContinueBtn, view, actionId, event);
            default:
                return OTPLoginActivity.onSecondDomainEditorAction(dialog, activity, cl, etDomain, etSubdomain, clContinueBtn, view, actionId, event);
        }
    }
}
