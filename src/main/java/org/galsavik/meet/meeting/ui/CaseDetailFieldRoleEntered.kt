/*
 * No-argument callback that forwards each call to the listener's onRoleEntered and keeps no state.
 */
package org.galsavik.meet.meeting.ui

import org.galsavik.meet.meeting.utils.JoinMeetingFragmentListener

private class CaseDetailFieldRoleEntered(val listener: JoinMeetingFragmentListener) : () -> Unit {
    override fun invoke() {
        listener.onRoleEntered()
    }

}
