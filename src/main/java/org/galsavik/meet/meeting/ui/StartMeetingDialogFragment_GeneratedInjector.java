/*
 * Declares the single entry point through which a DI component injects the fields of a
 * StartMeetingDialogFragment.
 */
package org.galsavik.meet.meeting.ui;

public interface StartMeetingDialogFragment_GeneratedInjector {
  void injectStartMeetingDialogFragment(StartMeetingDialogFragment startMeetingDialogFragment);
}
