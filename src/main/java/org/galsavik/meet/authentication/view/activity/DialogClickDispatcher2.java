/*
 * Maps an integer tag to the response for a dialog button click, so many unrelated dialogs can
 * share one listener class. Tags 0 to 11, 20 and 21 delegate to static handlers in the login,
 * signup, sign-in options, environment and conference screens, passing the dialog and button index
 * on. Tag 14 does nothing, and every other tag simply dismisses the dialog.
 */
package org.galsavik.meet.authentication.view.activity;

import android.content.DialogInterface;

import org.galsavik.meet.authentication.view.fragments.SignInOptionsFragment;
import org.galsavik.meet.changeenv.ChangeEnvHelper;
import org.galsavik.meet.conference.view.activity.JioConferenceActivity;

public final class DialogClickDispatcher2 implements DialogInterface.OnClickListener {
    /**
     * Set once at construction. Any value not listed below, negative or above 28, ends in the
     * inner default and dismisses.
     */
    public final int type;

    public DialogClickDispatcher2(int type) {
        this.type = type;
    }

    @Override // android.content.DialogInterface.OnClickListener
    public final void onClick(DialogInterface dialog, int which) {
        int dialogType = this.type;
        switch (dialogType) {
            case 0:
                OTPLoginActivity.dismissLoginFailedDialog(dialog, which);
                break;
            case 1:
                OTPLoginActivity.dismissSignInDialog(dialog, which);
                break;
            case 2:
                OTPLoginActivity.dismissDialog(dialog, which);
                break;
            case 3:
                OTPLoginActivity.dismissValidationFailedDialog(dialog, which);
                break;
            case 4:
                SignupActivity.dismissValidationDialog(dialog, which);
                break;
            case 5:
                SignupActivity.dismissSimpleDialog(dialog, which);
                break;
            case 6:
                SignupActivity.dismissOtpSentDialog(dialog, which);
                break;
            case 7:
                SignupActivity.dismissErrorDialog(dialog, which);
                break;
            case 8:
                SignupActivity.dismissRedirectDialog(dialog, which);
                break;
            case 9:
                SignupActivity.dismissAlertDialogue(dialog, which);
                break;
            default:
                // The outer switch handles tags 0 to 9 and hands every other value to this inner
                // switch, so tags of 10 and above, and negative tags, are all resolved here.
                switch (dialogType) {
                    case 10:
                        SignInOptionsFragment.dismissValidationDialog(dialog, which);
                        break;
                    case 11:
                        // Tag 11 is not dismissed here; the environment helper's handler receives
                        // the dialog and decides.
                        ChangeEnvHelper.onNoOpDialogClick(dialog, which);
                        break;
                    case 12:
                        // Tags 12, 13, 15 to 19, 22, 23 and 25 to 28 only dismiss, as tag 24 does.
                        // The button index is ignored, so every button of such a dialog closes it.
                        dialog.dismiss();
                        break;
                    case 13:
                        dialog.dismiss();
                        break;
                    case 14:
                        // No action: the button only closes the dialog, as the dialog does itself.
                        break;
                    case 15:
                        dialog.dismiss();
                        break;
                    case 16:
                        dialog.dismiss();
                        break;
                    case 17:
                        dialog.dismiss();
                        break;
                    case 18:
                        dialog.dismiss();
                        break;
                    case 19:
                        dialog.dismiss();
                        break;
                    case 20:
                        // Tags 20 and 21 both go to the conference activity, each to its own
                        // handler. The button index is forwarded unchanged.
                        JioConferenceActivity.forwardOngoingShareDialogFirst(dialog, which);
                        break;
                    case 21:
                        JioConferenceActivity.forwardOngoingShareDialogSecond(dialog, which);
                        break;
                    case 22:
                        dialog.dismiss();
                        break;
                    case 23:
                        dialog.dismiss();
                        break;
                    case 24:
                        // The calendar-event dialog only closes.
                        dialog.dismiss();
                        break;
                    case 25:
                        dialog.dismiss();
                        break;
                    case 26:
                        dialog.dismiss();
                        break;
                    case 27:
                        dialog.dismiss();
                        break;
                    case 28:
                        dialog.dismiss();
                        break;
                    default:
                        // Unlisted tags fall back to a plain dismiss. A new dialog that only needs
                        // closing can use any unused value and still behave.
                        dialog.dismiss();
                        break;
                }
        }
    }
}
