package org.galsavik.meet.conference.view.activity

import org.galsavik.meet.webinar.model.stats.WebinarStats

/**
 * Passes ticker state and entries from webinar stats to the activity.
 */
class TickerStatsListener(private val activity: JioConferenceActivity) : (WebinarStats?) -> Unit {
    /**
     * A null stats object or ticker gives null for both the flag and the entries, and both are
     * passed on as they are.
     */
    override fun invoke(webinarStats: WebinarStats?) {
        val tickerEnabled = webinarStats?.ticker?.enabled
        val tickers = webinarStats?.ticker?.tickers
        activity.handleTickerEvent(tickerEnabled, tickers)
    }
}
