/*
 * A switch callback that ignores the new Boolean value and only asks the listener to show the
 * coming-soon message.
 */
package org.galsavik.meet.dashboard.compose.screens

import com.galsavik.meet.lite.R

import org.galsavik.meet.dashboard.compose.listener.PersonalMeetingIdSettingsListener

private class ComingSoonSwitchAction(private val listener: PersonalMeetingIdSettingsListener) :
    (Boolean) -> Unit {
    override fun invoke(p1: Boolean) {
        listener.showMessage(R.string.coming_soon)
    }
}
