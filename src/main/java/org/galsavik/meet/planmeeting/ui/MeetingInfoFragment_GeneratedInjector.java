package org.galsavik.meet.planmeeting.ui;

/**
 * Injector method the Hilt component exposes for MeetingInfoFragment.
 */
public interface MeetingInfoFragment_GeneratedInjector {
  void injectMeetingInfoFragment(MeetingInfoFragment meetingInfoFragment);
}
