package org.galsavik.meet.webinar.model

import sa.b

/**
 * count defaults to null rather than 0, so callers must handle both.
 */
data class ReactionsModel(
    @b("count")
    var count: Int? = null,

    @b("_id")
    var _id: String? = null
)
