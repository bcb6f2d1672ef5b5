/*
 * Callback for the two actions on a meeting recording, download and URL copy; both take a non-null
 * recording.
 */
package org.galsavik.meet.planmeeting.ui;

import org.jetbrains.annotations.NotNull;
import org.galsavik.meet.planmeeting.model.MeetingRecording;

public interface RecordingOptionSelectionListener {

    void onRecordingOptionDownload(@NotNull MeetingRecording recording);

    void onRecordingOptionCopyUrl(@NotNull MeetingRecording recording);
}
