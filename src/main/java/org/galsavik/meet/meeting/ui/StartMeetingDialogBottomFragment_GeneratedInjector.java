/*
 * Contract through which the base class's inject method injects StartMeetingDialogBottomFragment.
 */
package org.galsavik.meet.meeting.ui;

public interface StartMeetingDialogBottomFragment_GeneratedInjector {
    void injectStartMeetingDialogBottomFragment(StartMeetingDialogBottomFragment startMeetingDialogBottomFragment);
}
