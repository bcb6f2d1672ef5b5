package org.galsavik.meet.authentication.source.dto

import serialization.JsonKey

/**
 * username is sent under the JSON key "email", not "username".
 */
data class EmailLoginRequestBody(
    @JsonKey(value = "email") val username: String,
    @JsonKey(value = "password") val password: String
)
