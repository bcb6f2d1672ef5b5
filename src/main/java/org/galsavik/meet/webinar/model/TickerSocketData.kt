/*
 * Gson model for a ticker payload: text, an enabled flag, meetingId and an optional list of
 * TickerData entries.
 */
package org.galsavik.meet.webinar.model

import org.galsavik.meet.webinar.model.stats.TickerData

import com.google.gson.annotations.SerializedName

data class TickerSocketData(
    @SerializedName("text") var text: String? = null,
    @SerializedName("enabled") var enabled: Boolean? = false,
    @SerializedName("meetingId") var meetingId: String? = null,
    @SerializedName("tickers") var tickers: List<TickerData>? = null
)
