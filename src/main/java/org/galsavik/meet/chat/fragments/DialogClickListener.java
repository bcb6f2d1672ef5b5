/*
 * Dispatches a view click to one of eleven static handlers spread over chat, custom view, meeting
 * info, settings and web redirect classes, choosing by the index fixed at construction. Each
 * handler receives the stored Dialog along with the clicked view, so one listener class can act on
 * dialogs from several screens.
 */
package org.galsavik.meet.chat.fragments;

import android.app.Dialog;
import android.view.View;

import org.galsavik.meet.chat.util.ChatDialogUtil;
import org.galsavik.meet.common.customview.CustomView;
import org.galsavik.meet.planmeeting.ui.dialogs.MeetingsInfoDialogHelper;
import org.galsavik.meet.settings.ui.LiveStreamingSettingsDialogFragment;
import org.galsavik.meet.settings.ui.PreLoginMeetingSettingsDialogFragment;
import org.galsavik.meet.websupportedmeetings.ui.RedirectMeetingToWebDialog;

public final class DialogClickListener implements View.OnClickListener {

    /**
     * Selects the handler; values 0 to 9 name one case each and every other value goes to
     * dismissOutgoingDialogOnClick.
     */
    public final int index;

    /**
     * The dialog handed to whichever handler the index picks; it is never replaced after
     * construction.
     */
    public final Dialog dialog;

    public DialogClickListener(Dialog dialog, int i) {
        this.index = i;
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View view) {
        int i = this.index;
        Dialog dialog = this.dialog;
        // For example index 8 reaches dismissVideoResolutionDialog, while 10 or any negative index
        // falls to the default case.
        switch (i) {
            case 0:
                ChatDialogNavigator.onDialogButtonClick(dialog, view);
                break;
            case 1:
                ChatDialogUtil.onDismissDialogClick(dialog, view);
                break;
            case 2:
                CustomView.onCustomAlertCancel(dialog, view);
                break;
            case 3:
                CustomView.onCustomAlertDismiss(dialog, view);
                break;
            case 4:
                MeetingsInfoDialogHelper.onDeleteParticipantCancelClick(dialog, view);
                break;
            case 5:
                MeetingsInfoDialogHelper.onDeclineDismissClick(dialog, view);
                break;
            case 6:
                MeetingsInfoDialogHelper.onEditCancelClick(dialog, view);
                break;
            case 7:
                LiveStreamingSettingsDialogFragment.onDialogButtonClick(dialog, view);
                break;
            case 8:
                PreLoginMeetingSettingsDialogFragment.dismissVideoResolutionDialog(dialog, view);
                break;
            case 9:
                RedirectMeetingToWebDialog.cancelOutgoingDialogOnClick(dialog, view);
                break;
            default:
                RedirectMeetingToWebDialog.dismissOutgoingDialogOnClick(dialog, view);
                break;
        }
    }
}
