package org.galsavik.meet.webinar.model.polls

import sa.b

/**
 * The event kind is a free String, and no allowed values are checked here.
 */
data class PollSocketEvent(
    @b("data")
    val poll: Poll,
    @b("event")
    val event: String
)
