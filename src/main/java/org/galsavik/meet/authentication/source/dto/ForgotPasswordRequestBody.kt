package org.galsavik.meet.authentication.source.dto

import serialization.JsonKey

/**
 * Serialized as one object whose only key is "emailId".
 */
data class ForgotPasswordRequestBody(
    @JsonKey(value = "emailId") val emailId : String
)
