package org.galsavik.meet.webinar.model

import sa.b

/**
 * success defaults to false but stays nullable, so callers must also handle null.
 */
data class SuccessResponse(
    @b("success") var success: Boolean? = false
)
