/*
 * Logs the meeting setting for whether participants may rename themselves, as a (Boolean) -> Unit
 * function object usable as a callback.
 */
package org.galsavik.meet.conference.view.activity

import org.galsavik.meet.common.utilities.Log

/**
 * Logs allowParticipantsToRename changes from meeting settings.
 */
internal object MeetingSettingsAllowRenameLogger : (Boolean) -> Unit {
    override fun invoke(allowRename: Boolean) {
        // The Boolean is formatted through a string template, giving "true" or "false" as the
        // message.
        Log.d("JioConferenceActivityMEETING SETTINGS allowParticipantsToRename ", "$allowRename")
    }
}
