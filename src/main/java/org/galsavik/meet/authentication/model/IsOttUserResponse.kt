package org.galsavik.meet.authentication.model

import sa.b

/**
 * isOTT defaults to false when built without arguments, never null.
 */
data class IsOttUserResponse(
    @b("isOTT") val isOTT: Boolean = false
)
