package org.galsavik.meet.conference.view.activity

import org.galsavik.meet.common.utilities.Log

/**
 * Logs lock share changes from meeting settings.
 */
internal object MeetingSettingsLockShareLogger : (Boolean) -> Unit {
    override fun invoke(isLockShared: Boolean) {
        // This only logs the value and does not change the setting.
        Log.d("JioConferenceActivityMEETING SETTINGS onLockShare", "$isLockShared")
    }
}
