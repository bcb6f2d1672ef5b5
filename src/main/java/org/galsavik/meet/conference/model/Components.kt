package org.galsavik.meet.conference.model

import sa.b

/**
 * Both fields default to null; plain class, so instances compare by identity.
 */
class Components(
    @b("content")
    var content: String? = null,

    @b("type")
    var type: String? = null
)
