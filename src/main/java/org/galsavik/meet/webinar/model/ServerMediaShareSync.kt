package org.galsavik.meet.webinar.model

import sa.b

/**
 * data defaults to null, so check it before reading sync fields.
 */
data class ServerMediaShareSync(
    @b("event") var event: String? = null,
    @b("data") var data: ServerMediaShareSyncData? = null
)
