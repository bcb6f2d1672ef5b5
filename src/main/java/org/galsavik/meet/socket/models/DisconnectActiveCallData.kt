package org.galsavik.meet.socket.models

import json.JsonKey

/**
 * showFeedbackPopup has no JsonKey, unlike the other fields, and defaults to false.
 */
data class DisconnectActiveCallData(
    @JsonKey("userId")
    var userId: String? = null,
    @JsonKey("deviceId")
    var deviceId: String? = null,
    @JsonKey("isDisconnect")
    var isDisconnect: Boolean = false,
    var showFeedbackPopup: Boolean= false
)
