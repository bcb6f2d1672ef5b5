package org.galsavik.meet.network.data.model

import sa.b

/**
 * Audience() with no arguments is disabled with a limit of 0.
 */
data class Audience(@b("enabled") val enabled: Boolean = false,
                    @b("limit") val limit: Int = 0)
