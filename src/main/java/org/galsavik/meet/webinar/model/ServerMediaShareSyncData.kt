package org.galsavik.meet.webinar.model

import sa.b

/**
 * paused defaults to false, but as Boolean? it can still hold null.
 */
data class ServerMediaShareSyncData(
    @b("lastUpdated") var lastUpdated: String? = null,
    @b("paused") var paused: Boolean? = false,
    @b("seek") var seek: String? = null
) {
    override fun toString(): String {
        return "ServerMediaShareSyncData(lastUpdated=$lastUpdated, paused=$paused, seek=$seek)"
    }
}
