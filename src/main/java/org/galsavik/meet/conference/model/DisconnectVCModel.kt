package org.galsavik.meet.conference.model

import sa.b

/**
 * status defaults to null, so callers must handle a missing value.
 */
data class DisconnectVCModel(
    @b("status")
    val status: String? = null
)
