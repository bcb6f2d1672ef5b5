/*
 * Publishes an OnRemoteUserJoinMeeting event that pairs the meeting built from the client's
 * current room with the given meeting user.
 */
package com.lorlania.core.main

import com.lorlania.core.main.event.OnRemoteUserJoinMeeting
import com.lorlania.core.main.models.JMMeetingUser

/**
 * Handles the remote screen share join event
 */
internal class RemoteScreenShareJoinHandler(
    val client: JMClient,
    val currentMeetingUser: JMMeetingUser
) {
    suspend operator fun invoke() {
        client.jmClientEvent.invokeEvent(
            OnRemoteUserJoinMeeting(
                getJMMeeting(client.currentRoom),
                currentMeetingUser
            )
        )
    }
}
