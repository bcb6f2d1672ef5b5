/*
 * No-argument callback that calls the listener's onFirstNameEntered with an empty string each time
 * it runs.
 */
package org.galsavik.meet.meeting.ui

import org.galsavik.meet.meeting.utils.JoinMeetingFragmentListener

private class GuestWebinarFirstNameEntered(val listener: JoinMeetingFragmentListener) : () -> Unit {
    override fun invoke() {
        listener.onFirstNameEntered("")
    }

}
