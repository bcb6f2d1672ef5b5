/*
 * No-argument callback that calls the listener's onItemNoEntered with an empty string and keeps no
 * state.
 */
package org.galsavik.meet.meeting.ui

import org.galsavik.meet.meeting.utils.JoinMeetingFragmentListener

private class CaseDetailFieldNoEntry(val listener: JoinMeetingFragmentListener) : () -> Unit {
    override fun invoke() {
        listener.onItemNoEntered("")
    }

}
