/*
 * Contract a component implements to inject a JoinMeetingNewActivity's members.
 */
package org.galsavik.meet.meeting.ui;

public interface JoinMeetingNewActivity_GeneratedInjector {
    void injectJoinMeetingNewActivity(JoinMeetingNewActivity joinMeetingNewActivity);
}
