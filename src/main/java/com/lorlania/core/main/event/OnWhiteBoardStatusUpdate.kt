/*
 * Event reporting a whiteboard sharing change: whether it started, the sharing participant, and an
 * optional whiteboard model.
 */
package com.lorlania.core.main.event

import com.lorlania.core.main.models.WhiteBoardSharingParticipant
import com.lorlania.core.network.WhiteboardModel

data class OnWhiteBoardStatusUpdate(
    val isStarted: Boolean,
    val whiteboardModel: WhiteboardModel?,
    val sharingParticipant: WhiteBoardSharingParticipant
) : JmClientEvent
