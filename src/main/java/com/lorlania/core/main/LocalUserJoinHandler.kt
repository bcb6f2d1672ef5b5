/*
 * Handles the local user's successful media join by first syncing the media controller and the
 * room's RTC participant with the room's mute and hand-raise state. It then finds the matching
 * room participant and updates it. Last, it announces the join, by an event or by a launched
 * coroutine.
 */
package com.lorlania.core.main

import com.lorlania.core.main.event.OnUserJoinMeeting
import com.lorlania.core.mediaEngine.agora.model.RtcParticipant
import com.lorlania.core.mediaEngine.jmmedia.JMonJoinSuccess
import kotlinx.coroutines.launch

/**
 * Handles the local user join event
 */
internal class LocalUserJoinHandler(
    val client: JMClient,
    val jmMediaEvent: JMonJoinSuccess,
    val rtcParticipant: RtcParticipant
) {
    suspend operator fun invoke() {
        client.mediaController.updateLocalParticipantUid(jmMediaEvent.uid)
        // The room holds the current user's mute and hand state, so it is copied onto the
        // participant before the participant is stored.
        rtcParticipant.apply {
            isAudioMuted = client.currentRoom.isCurrentUserAudioMuted
            isVideoMuted = client.currentRoom.isCurrentUserVideoMuted
            isRaisedHand = client.currentRoom.isCurrentUserHandRaised
        }
        client.mediaController.updateRtcParticipant(rtcParticipant)
        updateJMMediaLocalParticipant(client.currentRoom, rtcParticipant)
        // If no participant matches the uid, the handler stops here, after the media state was
        // already updated, so the room id, the type update and the join announcement are skipped.
        val currentUser = getParticipantById(
            client.currentRoom,
            jmMediaEvent.uid
        ) ?: return

        client.currentRoom.userWebRtcId = jmMediaEvent.uid
        currentUser.participantType = client.currentRoom.currentParticipantType
        currentUser.isHandRaised = client.currentRoom.isCurrentUserHandRaised
        client.updateParticipantType(currentUser, true)

        if (client.isCustomizedForLorlaNia) {
            client.jmClientEvent.invokeEvent(
                OnUserJoinMeeting(
                    getJMMeeting(client.currentRoom),
                    currentUser,
                    client.currentRoom
                )
            )
        } else {
            // The launched coroutine lets invoke return without waiting for updateLocalUserJoin.
            client.coroutineScope.launch {
                updateLocalUserJoin(
                    client,
                    currentUser
                )
            }
        }
    }
}
