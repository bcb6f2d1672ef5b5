/*
 * Forwards a click to one of three static handlers on MeetingEndOptionsDialog, chosen by the
 * action index fixed at construction, so each clickable view of the dialog gets an instance with
 * its own index.
 */
package org.galsavik.meet.conference.view.dialog;

import android.view.View;

// Dispatches a click on one of the meeting end options dialog's views, selected by the action index.
public final class MeetingEndOptionsClickHandler implements View.OnClickListener {
    public final int action;
    public final MeetingEndOptionsDialog dialog;

    public MeetingEndOptionsClickHandler(MeetingEndOptionsDialog meetingEndOptionsDialog, int action) {
        this.action = action;
        this.dialog = meetingEndOptionsDialog;
    }

    @Override
    public final void onClick(View view) {
        int action = this.action;
        MeetingEndOptionsDialog meetingEndOptionsDialog = this.dialog;
        switch (action) {
            case 0:
                MeetingEndOptionsDialog.onFirstViewClick(meetingEndOptionsDialog, view);
                return;
            case 1:
                MeetingEndOptionsDialog.onSecondViewClick(meetingEndOptionsDialog, view);
                return;
            // Indices 0 and 1 are matched explicitly, so every other value, such as 2 or -1, runs
            // the third handler.
            default:
                MeetingEndOptionsDialog.onThirdViewClick(meetingEndOptionsDialog, view);
                return;
        }
    }
}
