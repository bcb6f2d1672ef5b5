package org.galsavik.meet.webinar.data.source.remote.dto

import sa.b

/**
 * A null components list is a different value from an empty one.
 */
data class WebinarCommentRequest(
    @b("messageType")
    var messageType: String?,
    @b("components")
    var components: List<WebinarComponents>?
)
