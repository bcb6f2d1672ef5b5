/*
 * Forwards a click in the recording options dialog to one of the dialog binding's labels by
 * calling performClick: kind 0 goes to labelCopyLink and any other kind to labelDownload, so the
 * label's own listener does the work.
 */
package org.galsavik.meet.planmeeting.ui;

import android.view.View;

import org.galsavik.meet.planmeeting.model.MeetingRecording;

public final class RecordingOptionClickListener implements View.OnClickListener {
    // Selects the handler that onClick dispatches to.
    public final int kind;
    public final RecordingOptionDialog dialog;
    public final MeetingRecording recording;

    public RecordingOptionClickListener(RecordingOptionDialog recordingOptionDialog, MeetingRecording meetingRecording, int kind) {
        this.kind = kind;
        this.dialog = recordingOptionDialog;
        this.recording = meetingRecording;
    }

    @Override
    public final void onClick(View view) {
        int kind = this.kind;
        MeetingRecording meetingRecording = this.recording;
        RecordingOptionDialog recordingOptionDialog = this.dialog;
        switch (kind) {
            case 0:
                // getBinding is read when the click arrives, so the dialog's view must still exist
                // at that point.
                recordingOptionDialog.getBinding().labelCopyLink.performClick();
                return;
            default:
                recordingOptionDialog.getBinding().labelDownload.performClick();
                return;
        }
    }
}
