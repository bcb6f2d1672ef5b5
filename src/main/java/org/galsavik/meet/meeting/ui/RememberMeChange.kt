/*
 * Boolean callback that passes each new checkbox value straight to the listener's
 * onRememberMeClicked and keeps no state.
 */
package org.galsavik.meet.meeting.ui

import org.galsavik.meet.meeting.utils.JoinMeetingFragmentListener

internal class RememberMeChange(val listener: JoinMeetingFragmentListener) : (Boolean) -> Unit {
    override fun invoke(checked: Boolean) {
        listener.onRememberMeClicked(checked)
    }


}
