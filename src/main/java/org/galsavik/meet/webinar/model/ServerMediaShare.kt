package org.galsavik.meet.webinar.model

import sa.b

/**
 * Both fields default to null, so check data before reading its contents.
 */
data class ServerMediaShare(
    @b("event")
    var event: String? = null,

    @b("data")
    var data: ServerMediaShareData? = null
)
