/*
 * A switch callback that passes the toggled Boolean value unchanged to the listener's host-video
 * switch update.
 */
package org.galsavik.meet.dashboard.compose.screens

import org.galsavik.meet.dashboard.compose.listener.PersonalMeetingIdSettingsListener

private class HostVideoSwitchAction(private val listener: PersonalMeetingIdSettingsListener) :
    (Boolean) -> Unit {
    override fun invoke(p1: Boolean) {
        listener.updateSwitchForHostVideoSwitch(p1)
    }
}
