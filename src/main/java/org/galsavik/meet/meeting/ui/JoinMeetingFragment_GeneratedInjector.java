/*
 * Contract a component implements to inject a JoinMeetingFragment's members.
 */
package org.galsavik.meet.meeting.ui;

public interface JoinMeetingFragment_GeneratedInjector {
    void injectJoinMeetingFragment(JoinMeetingFragment joinMeetingFragment);
}
