/*
 * Contract a component implements to inject a MeetingsFragment's members.
 */
package org.galsavik.meet.meeting.ui;

public interface MeetingsFragment_GeneratedInjector {
    void injectMeetingsFragment(MeetingsFragment meetingsFragment);
}
