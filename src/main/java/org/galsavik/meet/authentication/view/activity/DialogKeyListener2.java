package org.galsavik.meet.authentication.view.activity;

import android.content.DialogInterface;
import android.view.KeyEvent;

import androidx.fragment.app.DialogFragment;

import org.galsavik.meet.chat.fragments.ChatMainFragment;
import org.galsavik.meet.dashboard.view.activity.EditPersonalMeetingDialogFragment;
import org.galsavik.meet.dashboard.view.activity.NewRepeatMeetingDialogFragment;
import org.galsavik.meet.dialog.VideoPreviewDialogFragment;
import org.galsavik.meet.meeting.ui.SessionsListDialogFragment;
import org.galsavik.meet.meeting.ui.StartMeetingDialogFragment;
import org.galsavik.meet.planmeeting.ui.MeetingInfoDialogFragment;

/**
 * Routes dialog key events to one of eight fragment handlers, chosen by handlerIndex. The fragment
 * passed in must be the type that index expects, or the cast fails with ClassCastException on the
 * first key press.
 */
public final class DialogKeyListener2 implements DialogInterface.OnKeyListener {
    public final int handlerIndex;
    public final DialogFragment dialogFragment;

    public DialogKeyListener2(DialogFragment dialogFragment, int handlerIndex) {
        this.handlerIndex = handlerIndex;
        this.dialogFragment = dialogFragment;
    }

    @Override
    public final boolean onKey(DialogInterface dialogInterface, int i, KeyEvent keyEvent) {
        int index = this.handlerIndex;
        DialogFragment dialogFragment = this.dialogFragment;
        switch (index) {
            case 0:
                return PreLoginSettingsDialogFragment.handleDialogKey((PreLoginSettingsDialogFragment) dialogFragment, dialogInterface, i, keyEvent);
            case 1:
                return ChatMainFragment.onResumeKeyEvent((ChatMainFragment) dialogFragment, dialogInterface, i, keyEvent);
            case 2:
                return EditPersonalMeetingDialogFragment.onDialogKey((EditPersonalMeetingDialogFragment) dialogFragment, dialogInterface, i, keyEvent);
            case 3:
                return NewRepeatMeetingDialogFragment.onDialogKeyBack((NewRepeatMeetingDialogFragment) dialogFragment, dialogInterface, i, keyEvent);
            case 4:
                return VideoPreviewDialogFragment.onDialogKeyPressed((VideoPreviewDialogFragment) dialogFragment, dialogInterface, i, keyEvent);
            case 5:
                return SessionsListDialogFragment.onDialogKeyPressed((SessionsListDialogFragment) dialogFragment, dialogInterface, i, keyEvent);
            case 6:
                return StartMeetingDialogFragment.onDialogKeyDown((StartMeetingDialogFragment) dialogFragment, dialogInterface, i, keyEvent);
            // Any index outside 0–6 lands here, including negative or mistyped values.
            default:
                return MeetingInfoDialogFragment.onDialogBackKeyPressed((MeetingInfoDialogFragment) dialogFragment, dialogInterface, i, keyEvent);
        }
    }
}
