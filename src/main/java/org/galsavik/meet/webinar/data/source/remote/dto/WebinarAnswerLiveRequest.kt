package org.galsavik.meet.webinar.data.source.remote.dto

import sa.b

/**
 * target is a nullable var, so it can stay null or change later.
 */
data class WebinarAnswerLiveRequest(
    @b("target")
    var target: String?
)
