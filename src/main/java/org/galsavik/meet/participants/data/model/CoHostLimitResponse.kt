package org.galsavik.meet.participants.data.model

import sa.b

/**
 * Both fields are non-null, so each must have a value when this response is built.
 */
data class CoHostLimitResponse(
    @b("success") val success: Boolean,
    @b("message") val message: String
)
