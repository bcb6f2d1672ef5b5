/*
 * A switch callback that passes the toggled Boolean value unchanged to the listener's
 * participant-video switch update method.
 */
package org.galsavik.meet.dashboard.compose.screens

import org.galsavik.meet.dashboard.compose.listener.PersonalMeetingIdSettingsListener

private class ParticipantVideoSwitchAction(private val listener: PersonalMeetingIdSettingsListener) :
    (Boolean) -> Unit {
    override fun invoke(p1: Boolean) {
        listener.updateSwitchForParticipantVideoSwitch(p1)
    }
}
