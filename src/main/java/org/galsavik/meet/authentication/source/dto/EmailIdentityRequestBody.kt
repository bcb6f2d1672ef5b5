package org.galsavik.meet.authentication.source.dto

import serialization.JsonKey

/**
 * Serialized as one object whose only key is "identity".
 */
data class EmailIdentityRequestBody(
    @JsonKey(value = "identity") val identity: String
)
