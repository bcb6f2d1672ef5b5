package org.galsavik.meet.authentication.source.dto

import serialization.JsonKey

/**
 * Serialized as one object whose only key is "phoneNo".
 */
data class PhoneLoginRequestBody (
    @JsonKey(value = "phoneNo") val phoneNo: String
)
