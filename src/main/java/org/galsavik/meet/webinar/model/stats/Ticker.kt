/*
 * Carries a meeting's ticker flag and ticker list from JSON, and every field may be null.
 */
package org.galsavik.meet.webinar.model.stats

import com.google.gson.annotations.SerializedName

data class Ticker(
    @SerializedName("enabled")
    val enabled: Boolean? = false,
    @SerializedName("meetingId")
    val meetingId: String?,
    @SerializedName("tickers")
    val tickers: List<TickerData>?,
)
