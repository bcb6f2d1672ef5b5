package org.galsavik.meet.meeting.model

import json.JsonKey

/**
 * Request body for webinar requests
 * @property lorlaniaId webinar ID
 * @property pin webinar pin
 */
data class WebinarRequest(
    @JsonKey("lorlaniaId")
    var lorlaniaId: String? = null,
    @JsonKey("pin")
    var pin: String? = null
)
