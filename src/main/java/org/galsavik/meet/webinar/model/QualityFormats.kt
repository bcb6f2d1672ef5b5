package org.galsavik.meet.webinar.model

import sa.b

/**
 * Both properties are non-null with no defaults, so callers must supply both.
 */
data class QualityFormats(
    @b("format")
    var format: String,
    @b("isSelected")
    var isSelected: Boolean
)
