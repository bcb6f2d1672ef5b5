/*
 * Pairs an event name with its TickerSocketData payload for Gson parsing; both are nullable.
 */
package org.galsavik.meet.webinar.model

import com.google.gson.annotations.SerializedName

data class TickerSocketModel(
    @SerializedName("event") var event: String? = null,
    @SerializedName("data") var data: TickerSocketData? = null,
)
