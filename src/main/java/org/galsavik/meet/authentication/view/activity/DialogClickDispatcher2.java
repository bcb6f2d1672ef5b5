package org.galsavik.meet.authentication.view.activity;

import android.content.DialogInterface;

import org.galsavik.meet.authentication.view.fragments.SignInOptionsFragment;
import org.galsavik.meet.changeenv.ChangeEnvHelper;
import org.galsavik.meet.chat.fragments.ChatVideoAndAudioPreviewFragment;
import org.galsavik.meet.chat.fragments.PDFViewer;
import org.galsavik.meet.chat.ui.GroupEditInfoDialogFragment;
import org.galsavik.meet.chat.ui.VideoPreviewFragment;
import org.galsavik.meet.chat.view.fragment.ChatFilesFragment;
import org.galsavik.meet.common.customview.CustomView;
import org.galsavik.meet.conference.view.activity.JioConferenceActivity;
import org.galsavik.meet.dashboard.view.activity.EditPersonalMeetingDialogFragment;
import org.galsavik.meet.introduction.views.IntroductionActivity;
import org.galsavik.meet.participants.ParticipantsDialog;
import org.galsavik.meet.planmeeting.ui.MeetingInfoDialogFragment;

/**
 * Holds no state but a type number. One class serves dialog buttons across many screens, so each
 * number is a fixed contract with the code that builds the listener.
 */
public final class DialogClickDispatcher2 implements DialogInterface.OnClickListener {
    public final int type;

    /**
     * The type is not checked here, so any int is accepted.
     */
    public DialogClickDispatcher2(int type) {
        this.type = type;
    }

    @Override // android.content.DialogInterface.OnClickListener
    public final void onClick(DialogInterface dialog, int which) {
        int dialogType = this.type;
        // Types 0 to 9 are handled in this switch. Every other value falls to the inner switch on
        // the same number.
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
                // Types 10 to 28 each map to one handler. Any value outside 0 to 28, including
                // negatives, reaches the final default.
                switch (dialogType) {
                    case 10:
                        SignInOptionsFragment.dismissValidationDialog(dialog, which);
                        break;
                    case 11:
                        ChangeEnvHelper.onNoOpDialogClick(dialog, which);
                        break;
                    case 12:
                        ChatVideoAndAudioPreviewFragment.onDeleteCancelled(dialog, which);
                        break;
                    case 13:
                        PDFViewer.onCancelDeleteFile(dialog, which);
                        break;
                    case 14:
                        GroupEditInfoDialogFragment.onNoOpClicked(dialog, which);
                        break;
                    case 15:
                        GroupEditInfoDialogFragment.onDismissDialog(dialog, which);
                        break;
                    case 16:
                        VideoPreviewFragment.onErrorDialogOkClick(dialog, which);
                        break;
                    case 17:
                        ChatFilesFragment.dismissDialog(dialog, which);
                        break;
                    case 18:
                        CustomView.onMessageOkClicked(dialog, which);
                        break;
                    case 19:
                        CustomView.onOkButtonClicked(dialog, which);
                        break;
                    case 20:
                        JioConferenceActivity.forwardOngoingShareDialogFirst(dialog, which);
                        break;
                    case 21:
                        JioConferenceActivity.forwardOngoingShareDialogSecond(dialog, which);
                        break;
                    case 22:
                        EditPersonalMeetingDialogFragment.dismissDialog(dialog, which);
                        break;
                    case 23:
                        IntroductionActivity.dismissSessionExpiredDialog(dialog, which);
                        break;
                    case 24:
                        // The calendar-event dialog only closes.
                        dialog.dismiss();
                        break;
                    case 25:
                        ParticipantsDialog.dismissForceMuteAllDialog(dialog, which);
                        break;
                    case 26:
                        ParticipantsDialog.dismissMuteAllDialog(dialog, which);
                        break;
                    case 27:
                        ParticipantsDialog.dismissUndoForceMuteAllDialog(dialog, which);
                        break;
                    case 28:
                        MeetingInfoDialogFragment.dismissMeetingDialog(dialog, which);
                        break;
                    // An unknown type runs this handler instead of failing. Renumbering or
                    // inserting a case shifts which handler existing callers reach.
                    default:
                        dialog.dismiss();
                        break;
                }
        }
    }
}
