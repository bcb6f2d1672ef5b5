/*
 * Injection entry point to which Hilt_MeetingSettingsDialogFragment.inject casts its component.
 */
package org.galsavik.meet.conference.view.fragment;

public interface MeetingSettingsDialogFragment_GeneratedInjector {
  void injectMeetingSettingsDialogFragment(
      MeetingSettingsDialogFragment meetingSettingsDialogFragment);
}
