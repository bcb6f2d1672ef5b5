package org.galsavik.meet.authentication.model

import sa.b

/**
 * backend defaults to null, so callers must handle a missing value.
 */
data class EmailIdentityModel(
    @b("backend") val backend: String? = null
)
