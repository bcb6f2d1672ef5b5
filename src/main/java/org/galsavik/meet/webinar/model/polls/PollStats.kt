package org.galsavik.meet.webinar.model.polls

import sa.b

/**
 * None of the three id lists has a default, so each must be supplied, though any may be empty.
 */
data class PollStats(
    @b("livePollIds")
    val livePollIds: List<String>,
    @b("endedPollIds")
    val endedPollIds: List<String>,
    @b("deletedLivePollIds")
    val deletedLivePollIds: List<String>
)
