/*
 * Applies participant update and leave notifications to the client's current room. After each
 * change it emits OnParticipantRefresh with a meeting snapshot taken after that change, so
 * listeners see the updated list.
 */
package com.lorlania.core.main

import com.lorlania.core.main.event.OnParticipantRefresh
import com.lorlania.core.main.event.ParticipantUpdateEvent
import com.lorlania.core.main.event.SocketParticipantLeave
import com.lorlania.core.main.event.SocketParticipantUpdate
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.FlowCollector

internal class JMClientParticipantUpdateCollector(
    private val client: JMClient
) : FlowCollector<ParticipantUpdateEvent> {
    override suspend fun emit(value: ParticipantUpdateEvent) {
        when (value) {
            is SocketParticipantUpdate -> {
                // The upsert either adds the participant or updates an existing entry.
                client.currentRoom.upsertNewParticipantFromJioDB(value.jioParticipant)
                client.jmClientEvent.invokeEvent(OnParticipantRefresh(client.currentRoom.getJMMeeting()))
            }

            is SocketParticipantLeave -> {
                // Removal waits 500 ms, and because `emit` suspends, this collector takes no next
                // value until the removal and refresh finish.
                delay(500)
                client.currentRoom.removeRemoteParticipant(value.participantId)
                client.jmClientEvent.invokeEvent(OnParticipantRefresh(client.currentRoom.getJMMeeting()))
            }
        }
    }
}
