package org.galsavik.meet.webinar.model.polls

import sa.b

/**
 * Wraps the deleted-poll data with its event name, which is not checked here.
 */
data class PollDeletedSocketEvent(
    @b("data") val pollDeleted: PollDeleted,
    @b("event") val event: String
)
