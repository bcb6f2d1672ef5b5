/*
 * A click listener tied to one adapter and one recording. It passes each click, with the clicked
 * view, to one of two static handlers on MeetingRecordingAdapter, chosen by the action code fixed
 * at construction.
 */
package app.recording;

import android.view.View;

import org.galsavik.meet.planmeeting.adapter.MeetingRecordingAdapter;
import org.galsavik.meet.planmeeting.model.MeetingRecording;

public final class RecordingClickListener implements View.OnClickListener {

    // Selects which adapter handler runs on click: 0 or any other value
    public final int action;
    public final MeetingRecordingAdapter adapter;
    public final MeetingRecording recording;

    public RecordingClickListener(MeetingRecordingAdapter adapter,
                                  MeetingRecording recording,
                                  int action) {

        this.action = action;
        this.adapter = adapter;
        this.recording = recording;
    }

    @Override
    public void onClick(View v) {

        // Only 0 reaches the option handler; every other code, negative ones included, reaches
        // handleRecordingClick.
        switch (action) {
            case 0:
                MeetingRecordingAdapter.handleRecordingOptionClick(adapter, recording, v);
                return;
            default:
                MeetingRecordingAdapter.handleRecordingClick(adapter, recording, v);
                return;
        }

    }
}
