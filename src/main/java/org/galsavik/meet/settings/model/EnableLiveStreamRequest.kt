package org.galsavik.meet.settings.model

import sa.b

/**
 * Only enabled is required; serverUrl and streamKey may be null.
 */
data class EnableLiveStreamRequest(
    @b("enabled")
    var enabled: Boolean,
    @b("serverUrl")
    var serverUrl: String?,
    @b("streamKey")
    var streamKey: String?
)
