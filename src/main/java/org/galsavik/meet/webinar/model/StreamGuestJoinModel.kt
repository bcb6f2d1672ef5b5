package org.galsavik.meet.webinar.model

import sa.b

/**
 * jwt defaults to null, so an empty instance can be built without arguments.
 */
data class StreamGuestJoinModel(
    @b("jwt") var jwt: String? = null
) {
    override fun toString(): String {
        return "StreamGuestJoinModel(jwt=$jwt)"
    }
}
