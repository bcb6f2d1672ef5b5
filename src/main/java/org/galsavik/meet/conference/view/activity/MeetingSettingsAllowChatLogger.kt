/*
 * Logs the meeting setting for whom participants may chat with, as a (String?) -> Unit function
 * object that can be passed wherever such a callback is expected.
 */
package org.galsavik.meet.conference.view.activity

import org.galsavik.meet.common.utilities.Log

/**
 * Logs allowParticipantsToChatWith changes from meeting settings.
 */
internal object MeetingSettingsAllowChatLogger : (String?) -> Unit {
    override fun invoke(allowChatWith: String?) {
        // The value is passed through unchanged, null included.
        Log.d("JioConferenceActivityMEETING SETTINGS allowParticipantsToChatWith", allowChatWith)
    }
}
