/*
 * Pairs a ticker item's content with its type, and both stay null until set.
 */
package org.galsavik.meet.webinar.model.stats

import com.google.gson.annotations.SerializedName

data class TickerComponents(
    @SerializedName("content")
    var content: String? = null,
    @SerializedName("type")
    var type: String? = null,
)
