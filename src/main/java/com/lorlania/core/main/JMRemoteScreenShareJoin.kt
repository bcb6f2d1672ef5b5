/*
 * Registers a remote screen share by marking a new RTC participant as sharing, pushing it to the
 * media controller and room, then collecting connection status.
 */
package com.lorlania.core.main

import com.lorlania.core.mediaEngine.agora.model.RenderView
import com.lorlania.core.mediaEngine.agora.model.RtcParticipant

internal suspend fun JMClient.remoteScreenShareJoin(
    userShareId: String,
    renderView: RenderView
) {

    val rtcParticipant = RtcParticipant(userShareId, renderView).apply {
        isSharingScreen = true
    }

    mediaController.updateRtcParticipant(rtcParticipant)
    currentRoom.upsertParticipantFromRtcDB(rtcParticipant)
    // Collection starts only if the room now holds a participant with this id.
    currentRoom.getParticipantById(userShareId)?.let { participant ->
        jmClientNetwork.getRoomConnectionStatus(currentRoom).collect(
            JMRemoteScreenShareCollector(this, participant)
        )
    }
}
