/*
 * Participant update event carrying the whole participant object rather than just an id.
 */
package com.lorlania.core.main.event

import com.lorlania.core.network.api.participants.model.JioParticipant

data class SocketParticipantUpdate(val jioParticipant: JioParticipant) : ParticipantUpdateEvent
