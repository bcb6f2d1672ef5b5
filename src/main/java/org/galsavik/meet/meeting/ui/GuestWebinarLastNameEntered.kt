/*
 * No-argument callback that calls the listener's onLastNameEntered with an empty string each time
 * it runs.
 */
package org.galsavik.meet.meeting.ui

import org.galsavik.meet.meeting.utils.JoinMeetingFragmentListener

private class GuestWebinarLastNameEntered(val listener: JoinMeetingFragmentListener) : () -> Unit {
    override fun invoke() {
        listener.onLastNameEntered("")
    }

}
