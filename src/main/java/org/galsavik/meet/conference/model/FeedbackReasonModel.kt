package org.galsavik.meet.conference.model

import serialization.JsonKey

/**
 * With keys missing, feedback stays disabled with an empty list; reasons may still arrive null.
 */
data class FeedbackReasonModel(
    @JsonKey("enabled")
    val enabled: Boolean = false,
    @JsonKey("reasons")
    val reasons: List<Reason>? = listOf()
)
