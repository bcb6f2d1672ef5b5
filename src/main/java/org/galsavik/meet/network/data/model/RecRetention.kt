package org.galsavik.meet.network.data.model

import sa.b

/**
 * Defaults to zero when no value is passed.
 */
data class RecRetention(
    @b("timeInHrs")
    val timeInHrs: Int = 0
)
