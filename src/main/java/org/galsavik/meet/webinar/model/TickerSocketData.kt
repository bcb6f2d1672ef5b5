package org.galsavik.meet.webinar.model

import org.galsavik.meet.webinar.model.stats.TickerData

import sa.b

/**
 * Holds both a single text and enabled pair and a tickers list. Any of them may be null.
 */
data class TickerSocketData(
    @b("text") var text: String? = null,
    @b("enabled") var enabled: Boolean? = false,
    @b("meetingId") var meetingId: String? = null,
    @b("tickers") var tickers: List<TickerData>? = null
)
