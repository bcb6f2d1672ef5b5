/*
 * Contract a component implements to inject a SessionsListDialogFragment's members.
 */
package org.galsavik.meet.meeting.ui;

public interface SessionsListDialogFragment_GeneratedInjector {
    void injectSessionsListDialogFragment(SessionsListDialogFragment sessionsListDialogFragment);
}
