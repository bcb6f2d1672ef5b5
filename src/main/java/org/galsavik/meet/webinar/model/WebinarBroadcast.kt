/*
 * Pairs an optional event name with an optional SessionDetails payload, for Gson to fill.
 */
package org.galsavik.meet.webinar.model

import com.google.gson.annotations.SerializedName

data class WebinarBroadcast(
    @SerializedName("data")
    var data: SessionDetails? = null,
    @SerializedName("event")
    var event: String? = null
)
