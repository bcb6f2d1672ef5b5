package org.galsavik.meet.conference.view.activity

import org.galsavik.meet.common.utilities.Log

/**
 * Logs play chime changes from meeting settings.
 */
internal object MeetingSettingsChimeLogger : (Boolean) -> Unit {
    override fun invoke(playChime: Boolean) {
        // This only logs the value and does not change the setting.
        Log.d("JioConferenceActivityMEETING SETTINGS playChimeOnParticipantJoined", "$playChime")
    }
}
