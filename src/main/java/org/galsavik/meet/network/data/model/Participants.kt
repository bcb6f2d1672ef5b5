package org.galsavik.meet.network.data.model

import sa.b

/**
 * Omitted arguments give enabled false and limit zero.
 */
data class Participants(
    @b("enabled")
    val enabled: Boolean = false,
    @b("limit")
    val limit: Int = 0
)
