/*
 * Gson model pairing a meeting id with the ticker read from the "tickers" key.
 */
package org.galsavik.meet.webinar.model.stats

import com.google.gson.annotations.SerializedName

data class WebinarStats(
    @SerializedName("meetingId")
    val meetingId: String?,
    @SerializedName("tickers")
    val ticker: Ticker?
)
