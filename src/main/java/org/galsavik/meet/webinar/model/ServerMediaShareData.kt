package org.galsavik.meet.webinar.model

import sa.b

/**
 * Every field is an optional string, fileSize and eventTime included, so callers parse numbers or
 * times themselves and handle null.
 */
data class ServerMediaShareData(
    @b("action") var action: String? = null,
    @b("eventTime") var eventTime: String? = null,
    @b("fileSize") var fileSize: String? = null,
    @b("mediaId") var mediaId: String? = null,
    @b("originalName") var originalName: String? = null,
    @b("owner") var owner: String? = null,
    @b("uri") var uri: String? = null,
    @b("userId") var userId: String? = null
) {
    override fun toString(): String {
        return "ServerMediaShareData(action=$action, eventTime=$eventTime, fileSize=$fileSize, mediaId=$mediaId, originalName=$originalName, owner=$owner, uri=$uri, userId=$userId)"
    }
}
