/*
 * Forwards a click to one of two static handlers on UserSpeakingOnMuteDialogFragment, picked by
 * the action index fixed at construction, so both clickable views of the dialog use the same
 * listener class.
 */
package org.galsavik.meet.conference.view.dialog;

import android.view.View;

// Dispatches a click on one of the speaking-on-mute dialog's views, selected by the action index.
public final class UserSpeakingOnMuteClickHandler implements View.OnClickListener {
    public final int action;
    public final UserSpeakingOnMuteDialogFragment fragment;

    public UserSpeakingOnMuteClickHandler(UserSpeakingOnMuteDialogFragment userSpeakingOnMuteDialogFragment, int action) {
        this.action = action;
        this.fragment = userSpeakingOnMuteDialogFragment;
    }

    @Override
    public final void onClick(View view) {
        int action = this.action;
        UserSpeakingOnMuteDialogFragment userSpeakingOnMuteDialogFragment = this.fragment;
        switch (action) {
            case 0:
                UserSpeakingOnMuteDialogFragment.onFirstViewClick(userSpeakingOnMuteDialogFragment, view);
                return;
            // Only index 0 is matched explicitly, and every other value, however large or
            // negative, runs the second handler.
            default:
                UserSpeakingOnMuteDialogFragment.onSecondViewClick(userSpeakingOnMuteDialogFragment, view);
                return;
        }
    }
}
