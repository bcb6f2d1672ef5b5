/*
 * Forwards a dialog button click to one of four static SignupActivity handlers, picked by the
 * index given at construction, passing the stored activity, the dialog and the clicked button id.
 * Indexes 0, 1 and 2 each have their own handler; every other value, negatives included, reaches
 * onAlertPositiveClick.
 */
package org.galsavik.meet.authentication.view.activity;

import android.content.DialogInterface;

public final class SignupDialogClickListener implements DialogInterface.OnClickListener {
    public final int handlerIndex;
    public final SignupActivity activity;

    public SignupDialogClickListener(SignupActivity signupActivity, int handlerIndex) {
        this.handlerIndex = handlerIndex;
        this.activity = signupActivity;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int which) {
        switch (this.handlerIndex) {
            case 0:
                SignupActivity.onErrorDialogSignInClick(this.activity, dialogInterface, which);
                return;
            case 1:
                SignupActivity.onConfirmationResendClick(this.activity, dialogInterface, which);
                return;
            case 2:
                SignupActivity.onConfirmationVerifyClick(this.activity, dialogInterface, which);
                return;
            default:
                SignupActivity.onAlertPositiveClick(this.activity, dialogInterface, which);
                return;
        }
    }
}
