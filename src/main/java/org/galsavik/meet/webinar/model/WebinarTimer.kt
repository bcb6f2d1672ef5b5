/*
 * Pairs an event name with its timer data, as Gson maps them from JSON.
 */
package org.galsavik.meet.webinar.model

import com.google.gson.annotations.SerializedName

data class WebinarTimer(
    @field:SerializedName("data")
    var data: WebinarTimerData? = null,
    @field:SerializedName("event")
    var event: String? = null,
)
