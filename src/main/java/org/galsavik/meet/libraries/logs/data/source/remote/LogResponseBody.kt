package org.galsavik.meet.libraries.logs.data.source.remote

import serialization.JsonKey

/**
 * Response of uploadLogs. success defaults to false and id to null.
 */
data class LogResponseBody(
    @JsonKey("success") val success: Boolean = false,
    @JsonKey("id") val id: String? = null
)
