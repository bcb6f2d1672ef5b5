/*
 * Classifies a conference history entry for the recent-calls list as missed, outgoing or incoming.
 */
package org.galsavik.meet.contacts.data.source.local

import org.galsavik.meet.conference.model.ConferenceHistoryModel
import org.galsavik.meet.network.sharedpreferences.data.SharedPreferencesManager

enum class RecentCallStatus {
    INCOMING,
    OUTGOING,
    MISSED;

    companion object {
        fun from(
            conferenceHistoryModel: ConferenceHistoryModel,
            sharedPreferencesManager: SharedPreferencesManager
        ): RecentCallStatus {
            // Order matters: a missed call is MISSED even when the owner started it; otherwise
            // owner-created entries are OUTGOING and all others INCOMING.
            return when {
                conferenceHistoryModel.isMissedCall -> MISSED
                conferenceHistoryModel.userId == sharedPreferencesManager.getOwnerId -> OUTGOING
                else -> INCOMING
            }
        }
    }
}
