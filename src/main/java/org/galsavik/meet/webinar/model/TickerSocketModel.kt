package org.galsavik.meet.webinar.model

import sa.b

/**
 * Pairs an event string with its ticker payload. Both default to null.
 */
data class TickerSocketModel(
    @b("event") var event: String? = null,
    @b("data") var data: TickerSocketData? = null,
)
