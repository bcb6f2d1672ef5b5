/*
 * Contract a component implements to inject a MeetingsComposeFragment's members.
 */
package org.galsavik.meet.meeting.ui;

public interface MeetingsComposeFragment_GeneratedInjector {
    void injectMeetingsComposeFragment(MeetingsComposeFragment meetingsComposeFragment);
}
