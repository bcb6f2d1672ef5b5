package org.galsavik.meet.conference.model

import serialization.JsonKey

/**
 * Keys "event" and "data" map here; missing keys leave "" and null.
 */
data class DropExistingCallModel(
    @JsonKey("event")
    var event_name: String? = "",
    @JsonKey("data")
    var data: DropExistingCallDataModel? = null
)
