package org.galsavik.meet.conference.view.activity

import org.galsavik.meet.common.utilities.Log

/**
 * Logs show non video participant changes from meeting settings.
 */
internal object MeetingSettingsNonVideoLogger : (Boolean) -> Unit {
    override fun invoke(showNonVideoParticipants: Boolean) {
        // This only logs the value and does not change the setting.
        Log.d("JioConferenceActivityMEETING SETTINGS showNonVideoParticipants", "$showNonVideoParticipants")
    }
}
