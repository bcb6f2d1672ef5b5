/*
 * Builds an RTC participant for a remote user who joined, stores it in the media controller and
 * the current room, then sends the join notification.
 */
package com.lorlania.core.main

import com.lorlania.core.mediaEngine.agora.model.RenderView
import com.lorlania.core.mediaEngine.agora.model.RtcParticipant
import com.lorlania.core.mediaEngine.jmmedia.JMuserJoined

/**
 * Handles the remote user join event
 */
internal class RemoteUserJoinHandler(
    private val userId: String,
    private val rView: RenderView,
    private val jmMediaEvent: JMuserJoined,
    private val client: JMClient
) {
    suspend operator fun invoke() {
        val rtcParticipant = RtcParticipant(
            userId,
            rView,
            jmMediaEvent.user.name
        ).apply {
            // The mute flags are the inverse of hasVideo and hasAudio, so a user who joins without
            // video starts as video-muted.
            isVideoMuted = !jmMediaEvent.user.hasVideo
            isAudioMuted = !jmMediaEvent.user.hasAudio
        }
        client.mediaController.updateRtcParticipant(rtcParticipant)
        upsertParticipantFromRtcDB(client.currentRoom, rtcParticipant)
        client.sendJMOnRemoteUserJoin(userId)
    }
}
