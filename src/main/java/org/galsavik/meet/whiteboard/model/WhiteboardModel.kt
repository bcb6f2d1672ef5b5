package org.galsavik.meet.whiteboard.model

import androidx.compose.runtime.internal.StabilityInferred

import sa.b

/**
 * All fields default to null, so callers must check jwt, whiteboardId and hostInfo before use.
 */
@StabilityInferred(parameters = 0)
data class WhiteboardModel(
    @JvmField
    @b("jwt")
    var jwt: String? = null,
    @JvmField
    @b("whiteboardId")
    var whiteboardId: String? = null,
    @JvmField
    @b("hostInfo")
    var hostInfo: HostInfo? = null
) {
}
