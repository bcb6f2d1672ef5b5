/*
 * Forwards an editor action from a text field to one of two static SignupActivity handlers. It
 * passes along the dialog, the activity, both layouts and the email and password fields captured
 * at construction, together with the view, action id and key event it receives. Index 0 picks
 * onDomainTextEditorAction and any other value picks onDomainEmailEditorAction. The listener holds
 * strong references to all captured views and the dialog for as long as it stays attached.
 */
package org.galsavik.meet.authentication.view.activity;

import android.app.Dialog;
import android.view.KeyEvent;
import android.widget.EditText;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

public final class SignupEditorActionListener implements TextView.OnEditorActionListener {

    public final int handlerIndex;

    public final Dialog dialog;
    public final SignupActivity activity;

    public final ConstraintLayout rootLayout;

    public final EditText emailField;

    public final EditText passwordField;

    public final ConstraintLayout containerLayout;

    public SignupEditorActionListener(Dialog dialog, SignupActivity activity,
                                      ConstraintLayout rootLayout, EditText emailField, EditText passwordField,
                                      ConstraintLayout containerLayout, int handlerIndex) {
        this.handlerIndex = handlerIndex;
        this.dialog = dialog;
        this.activity = activity;
        this.rootLayout = rootLayout;
        this.emailField = emailField;
        this.passwordField = passwordField;
        this.containerLayout = containerLayout;
    }

    @Override
    public final boolean onEditorAction(TextView textView, int actionId, KeyEvent keyEvent) {
        // The chosen handler's boolean is returned unchanged; true tells the TextView the action
        // was consumed, false lets default handling run.
        switch (this.handlerIndex) {
            case 0:
                return SignupActivity.onDomainTextEditorAction(this.dialog, this.activity, this.rootLayout, this.emailField, this.passwordField, this.containerLayout, textView, actionId, keyEvent);
            default:
                return SignupActivity.onDomainEmailEditorAction(this.dialog, this.activity, this.rootLayout, this.emailField, this.passwordField, this.containerLayout, textView, actionId, keyEvent);
        }
    }

}
