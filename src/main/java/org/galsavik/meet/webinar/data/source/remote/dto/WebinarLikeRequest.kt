package org.galsavik.meet.webinar.data.source.remote.dto

import sa.b

/**
 * Holds one nullable type string; data class equality compares only that.
 */
data class WebinarLikeRequest(
    @b("type")
    var type: String?
)
