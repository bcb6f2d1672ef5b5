package org.galsavik.meet.webinar.model.stats

import sa.b

/**
 * Both fields are mutable vars defaulting to null, so an instance built with no arguments is
 * valid.
 */
data class TickerComponents(
    @b("content")
    var content: String? = null,
    @b("type")
    var type: String? = null,
)
