/*
 * Forwards every dialog click, with the dialog and button value, to
 * JioConferenceActivity.confirmLockRoom together with two booleans fixed at construction.
 */
package org.galsavik.meet.conference.view.activity;

import android.content.DialogInterface;

public final class BooleanDialogListener implements DialogInterface.OnClickListener {
    public final boolean flag;
    public final JioConferenceActivity activity;
    public final boolean secondFlag;

    public BooleanDialogListener(JioConferenceActivity jioConferenceActivity, boolean flag, boolean secondFlag) {
        this.flag = flag;
        this.activity = jioConferenceActivity;
        this.secondFlag = secondFlag;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int which) {
        JioConferenceActivity jioConferenceActivity = this.activity;
        boolean second = this.secondFlag;
        // The constructor takes (activity, flag, secondFlag), but confirmLockRoom receives flag
        // first and the activity second; swapping the two booleans at a call site compiles without
        // any error.
        JioConferenceActivity.confirmLockRoom(this.flag, jioConferenceActivity, second, dialogInterface, which);
    }
}
