package org.galsavik.meet.conference.view.activity

import com.lorlania.core.main.models.JMMeetingUser

/** The id a remote user is reported under, and the name shown for it. */
data class ShareDetails(val shareId: String, val displayName: String)

/**
 * A screen share arrives as its own user without a userId; it is reported under its uid with the
 * name of the participant who shares. Anyone else is reported as themself.
 */
internal fun shareDetails(user: JMMeetingUser, participants: List<JMMeetingUser>): ShareDetails {
    if (user.isSharingScreen && user.userId.isEmpty()) {
        val sharer = participants.firstOrNull { it.isSharingScreen && it.userId.isNotEmpty() && it.uid != user.uid }
        return ShareDetails(user.uid, sharer?.displayName ?: user.displayName)
    }
    return ShareDetails(user.uid, user.displayName)
}
