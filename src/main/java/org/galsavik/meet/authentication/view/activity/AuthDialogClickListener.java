/*
 * Routes a dialog button click to one of three static handlers in the authentication screens,
 * choosing by an integer tag and passing on a stored payload with the dialog and button index. One
 * class serves several dialogs, so the tag decides both the handler and how the activity and
 * payload are cast.
 */
package org.galsavik.meet.authentication.view.activity;

import android.content.DialogInterface;

import kotlinx.coroutines.flow.StateFlow;

public final class AuthDialogClickListener implements DialogInterface.OnClickListener {
    public final int type;
    public final BaseAuthenticationActivity activity;
    public final Object payload;

    /**
     * The two-argument form fixes the tag at 2, which falls to the default branch, so a listener
     * built this way always reaches the signup handler.
     */
    public AuthDialogClickListener(SignupActivity activity, String ssoConfigId) {
        this.type = 2;
        this.payload = ssoConfigId;
        this.activity = activity;
    }

    public AuthDialogClickListener(BaseAuthenticationActivity activity, Object payload, int type) {
        this.type = type;
        this.activity = activity;
        this.payload = payload;
    }

    @Override // android.content.DialogInterface.OnClickListener
    public final void onClick(DialogInterface dialog, int which) {
        BaseAuthenticationActivity activity = this.activity;
        Object payload = this.payload;
        // Tag 0 casts the payload to String. Tag 1 casts the activity to OTPLoginActivity and the
        // payload to StateFlow. Any other tag casts the payload to String and the activity to
        // SignupActivity. The casts run only on click, so a wrong pairing fails then with
        // ClassCastException.
        switch (this.type) {
            case 0:
                BaseAuthenticationActivity.handleSsoAlertDialogClick(activity, (String) payload, dialog, which);
                return;
            case 1:
                OTPLoginActivity.onOtpSentDialogOk((OTPLoginActivity) activity, (StateFlow) payload, dialog, which);
                return;
            default:
                SignupActivity.handleSignupDialogClick((String) payload, (SignupActivity) activity, dialog, which);
                return;
        }
    }
}
