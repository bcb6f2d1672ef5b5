package org.galsavik.meet.webinar.model

import sa.b

/**
 * All fields default to null, so it can be built with no arguments.
 */
data class ViewCountSocketModel(
    @b("viewsCount")
    var viewsCount: Int? = null,
    @b("meetingId")
    var meetingId: String? = null,
)
