package org.galsavik.meet.meeting.model

import sa.b

/**
 * Every field is nullable with a default, so an empty instance is valid.
 */
data class AddToLorlaNia(
    @b("hash")
    var hash: String? = null,
    @b("extension")
    var extension: String? = null,
    @b("pin")
    var pin: String? = null
)
