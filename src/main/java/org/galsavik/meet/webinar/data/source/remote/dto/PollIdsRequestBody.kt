package org.galsavik.meet.webinar.data.source.remote.dto

import sa.b

/**
 * Poll id strings in a List keep their given order and duplicates.
 */
data class PollIdsRequestBody(
    @b("pollIds")
    val pollIds: List<String>
)
