package org.galsavik.meet.fcm.data

import serialization.JsonKey

/**
 * Each property is bound to the JSON key named in its JsonKey annotation.
 */
data class MissedCallEvent(
    @JsonKey("recipientId")
    val recipientId: String,
    @JsonKey("callInitiatorId")
    val callInitiatorId: String,
    @JsonKey("calledAt")
    val calledAt: String,
    @JsonKey("historyId")
    val historyId: String
)
