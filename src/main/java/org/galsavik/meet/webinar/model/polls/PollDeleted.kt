package org.galsavik.meet.webinar.model.polls

import sa.b

/**
 * Names the removed poll and the meeting it belonged to.
 */
data class PollDeleted(
    @b("pollId") val pollId: String,
    @b("meetingId") val meetingId: String
)
