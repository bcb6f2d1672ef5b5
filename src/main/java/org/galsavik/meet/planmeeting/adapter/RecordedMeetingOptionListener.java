/*
 * Callbacks for a recorded meeting item: a plain click, a long press and a more-option click each
 * receive the MeetingRecording involved, and the long press also returns a boolean.
 */
package org.galsavik.meet.planmeeting.adapter;

import org.jetbrains.annotations.NotNull;
import org.galsavik.meet.planmeeting.model.MeetingRecording;

public interface RecordedMeetingOptionListener {
  void onClick(@NotNull MeetingRecording recordedMeeting);

  boolean onLongPress(@NotNull MeetingRecording recordedMeeting);

  void onMoreOptionClick(@NotNull MeetingRecording recordedMeeting);
}
