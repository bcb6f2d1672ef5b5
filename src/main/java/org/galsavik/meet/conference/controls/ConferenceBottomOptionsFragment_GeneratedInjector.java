/*
 * Hilt_ConferenceBottomOptionsFragment.inject casts its generated component to this type and calls
 * its one method.
 */
package org.galsavik.meet.conference.controls;

public interface ConferenceBottomOptionsFragment_GeneratedInjector {
  void injectConferenceBottomOptionsFragment(
      ConferenceBottomOptionsFragment conferenceBottomOptionsFragment);
}
