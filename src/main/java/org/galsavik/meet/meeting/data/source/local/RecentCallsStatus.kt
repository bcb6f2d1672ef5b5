/*
 * Classifies a call history entry as missed, outgoing or incoming relative to the stored owner id.
 */
package org.galsavik.meet.meeting.data.source.local

import org.galsavik.meet.conference.model.ConferenceHistoryModel
import org.galsavik.meet.network.sharedpreferences.data.SharedPreferencesManager

/**
 * Status of a call
 */
enum class RecentCallsStatus {
    INCOMING, OUTGOING, MISSED;

    companion object {
        fun from(
            conferenceHistoryModel: ConferenceHistoryModel,
            sharedPreferencesManager: SharedPreferencesManager
        ): RecentCallsStatus {
            // Missed is checked first, so it wins even when the entry's userId matches the owner;
            // any other userId counts as incoming.
            return if (conferenceHistoryModel.isMissedCall) {
                MISSED
            } else if (conferenceHistoryModel.userId == sharedPreferencesManager.getOwnerId) {
                OUTGOING
            } else {
                INCOMING
            }
        }
    }
}
