package org.galsavik.meet.schedule.model

import sa.b

/**
 * Both fields default to null, so any value that is not supplied stays null.
 */
data class MeetingSocket(
    @b("event")
    var event: String? = null,
    @b("data")
    var data: MeetingDetails? = null
)
