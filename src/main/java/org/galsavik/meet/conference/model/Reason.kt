package org.galsavik.meet.conference.model

import sa.b

/**
 * Both fields default to null, so absent keys stay null.
 */
data class Reason(
    @b("code") val code: String? = null,
    @b("message") val message: String? = null
)
