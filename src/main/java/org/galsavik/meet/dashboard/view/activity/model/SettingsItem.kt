/*
 * A settings entry: a display name plus a TAG picking one of six settings kinds, such as language
 * settings or WHATS_NEW.
 */
package org.galsavik.meet.dashboard.view.activity.model

import androidx.compose.runtime.internal.StabilityInferred

@StabilityInferred(parameters = 1)
data class SettingsItem(
    val name: String,
    val tag: TAG
) {
    enum class TAG {
        MEETING_SETTINGS, LANGUAGE_SETTINGS, PERSONAL_MEETING_SETTINGS, SYNC_WITH_TV, WHATS_NEW, ABOUT
    }
}
