package org.galsavik.meet.webinar.model.polls

import sa.b

/**
 * Wraps only the poll list, which is non-null and has no default.
 */
data class Polls(
    @b("polls")
    val polls: List<Poll>,
)
