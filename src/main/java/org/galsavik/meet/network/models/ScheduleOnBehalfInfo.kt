package org.galsavik.meet.network.models

import sa.b

/**
 * No defaults here, so both values must be supplied when constructing.
 */
data class ScheduleOnBehalfInfo(
        @b("scheduleOnBehalf") val scheduleOnBehalf: List<UserInfo>,
        @b("success") val success: Boolean
)
