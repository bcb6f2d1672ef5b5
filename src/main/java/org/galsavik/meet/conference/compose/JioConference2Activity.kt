/*
 * Activity that hosts the conference screen by returning LaunchJioConferenceScreen from its base
 * class's Compose content hook.
 */
package org.galsavik.meet.conference.compose

import androidx.compose.runtime.Composable
import org.galsavik.meet.common.util.ComposeBaseActivity
import org.galsavik.meet.conference.compose.ui.LaunchJioConferenceScreen

class JioConference2Activity : ComposeBaseActivity() {
    @Composable
    override fun setComposeContent() {
        LaunchJioConferenceScreen()
    }
}
