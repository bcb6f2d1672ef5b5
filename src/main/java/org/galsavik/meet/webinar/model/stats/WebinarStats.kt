package org.galsavik.meet.webinar.model.stats

import sa.b

/**
 * Property ticker is tagged "tickers" while holding a single Ticker.
 */
data class WebinarStats(
    @b("meetingId")
    val meetingId: String?,
    @b("tickers")
    val ticker: Ticker?
)
