/*
 * Entry point the Hilt component implements to inject an EditPersonalMeetingDialogFragment.
 */
package org.galsavik.meet.dashboard.view.activity;

public interface EditPersonalMeetingDialogFragment_GeneratedInjector {
  void injectEditPersonalMeetingDialogFragment(
      EditPersonalMeetingDialogFragment editPersonalMeetingDialogFragment);
}
