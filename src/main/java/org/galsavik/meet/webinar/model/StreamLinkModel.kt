package org.galsavik.meet.webinar.model

import sa.b

/**
 * Every field defaults to null, so callers must handle each one being absent.
 */
data class StreamLinkModel(
    @b("success") var success: Boolean? = null,
    @b("url") var url: String? = null,
    @b("message") var message: String? = null,
    @b("errors") var errors: String? = null
)
