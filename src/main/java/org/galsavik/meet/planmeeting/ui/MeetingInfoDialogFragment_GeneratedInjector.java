package org.galsavik.meet.planmeeting.ui;

/**
 * Injector method the Hilt component exposes for MeetingInfoDialogFragment.
 */
public interface MeetingInfoDialogFragment_GeneratedInjector {
  void injectMeetingInfoDialogFragment(MeetingInfoDialogFragment meetingInfoDialogFragment);
}
