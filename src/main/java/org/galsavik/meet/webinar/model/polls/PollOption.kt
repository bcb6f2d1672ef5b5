package org.galsavik.meet.webinar.model.polls

import sa.b

/**
 * count and percentage may be null, so readers must handle their absence.
 */
data class PollOption(
    @b("count") val count: Int?,
    @b("title") val title: String,
    @b("optionIndex") val optionId: Int,
    @b("percentage") val percentage: Double?
)
