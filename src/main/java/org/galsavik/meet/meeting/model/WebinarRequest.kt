package org.galsavik.meet.meeting.model

import com.google.gson.annotations.SerializedName

/**
 * Request body for webinar requests
 * @property lorlaniaId webinar ID
 * @property pin webinar pin
 */
data class WebinarRequest(
    @SerializedName("lorlaniaId")
    var lorlaniaId: String? = null,
    @SerializedName("pin")
    var pin: String? = null
)
