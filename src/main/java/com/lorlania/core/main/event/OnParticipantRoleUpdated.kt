package com.lorlania.core.main.event

import com.lorlania.core.main.JMCurrentRoom
import com.lorlania.core.main.models.JMMeetingUser

/**
 * The role (host, co-host) of these participants changed.
 */
data class OnParticipantRoleUpdated(
    val room: JMCurrentRoom,
    val participants: List<JMMeetingUser>
) : JmClientEvent
