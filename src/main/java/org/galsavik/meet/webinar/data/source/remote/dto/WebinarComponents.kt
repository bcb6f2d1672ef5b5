package org.galsavik.meet.webinar.data.source.remote.dto

import sa.b

/**
 * Both content and type may be null; data class equality compares both.
 */
data class WebinarComponents(
    @b("content")
    var content: String?,
    @b("type")
    var type: String?
)
