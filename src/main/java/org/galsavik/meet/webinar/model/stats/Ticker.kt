package org.galsavik.meet.webinar.model.stats

import sa.b

/**
 * enabled is nullable but defaults to false, while meetingId and tickers have no default and must
 * be passed, even as null.
 */
data class Ticker(
    @b("enabled")
    val enabled: Boolean? = false,
    @b("meetingId")
    val meetingId: String?,
    @b("tickers")
    val tickers: List<TickerData>?,
)
