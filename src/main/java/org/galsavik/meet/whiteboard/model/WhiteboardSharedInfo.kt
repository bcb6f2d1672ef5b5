package org.galsavik.meet.whiteboard.model

import androidx.compose.runtime.internal.StabilityInferred
import sa.b

/**
 * isWhiteboardShared may also be null; it defaults to false.
 */
@StabilityInferred(parameters = 0)
data class WhiteboardSharedInfo(
    @b("lorlaNiaId")
    var lorlaNiaId: String,
    @b("isWhiteboardShared")
    var isWhiteboardShared: Boolean? = false,
)
