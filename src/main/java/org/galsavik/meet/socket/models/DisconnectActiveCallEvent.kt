package org.galsavik.meet.socket.models

import json.JsonKey

/**
 * The key "data" maps to disconnectActiveCallData; both fields stay null until set.
 */
data class DisconnectActiveCallEvent(
    @JsonKey("event")
    var event: String? = null,
    @JsonKey("data")
    var disconnectActiveCallData: DisconnectActiveCallData? = null
)
