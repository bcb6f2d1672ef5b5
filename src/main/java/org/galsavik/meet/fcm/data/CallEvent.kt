package org.galsavik.meet.fcm.data

import serialization.JsonKey

/**
 * Model class to represent a call event.
 *
 */
data class CallEvent(
    @JsonKey("historyId")
    val historyId: String,
    @JsonKey("lorlaniaId")
    val lorlaNiaId: String,
    @JsonKey("journalId")
    val journalId: String,
    @JsonKey("title")
    val title: String,
    @JsonKey("owner")
    val owner: String,
    @JsonKey("time")
    val time: Long
)
