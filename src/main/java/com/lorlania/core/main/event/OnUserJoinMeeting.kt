/*
 * Bundles a meeting, a user and a JMCurrentRoom into one JmClientEvent, and data class equality
 * and copy cover all three fields.
 */
package com.lorlania.core.main.event

import com.lorlania.core.main.JMCurrentRoom
import com.lorlania.core.main.models.JMMeeting
import com.lorlania.core.main.models.JMMeetingUser

data class OnUserJoinMeeting(
    val meeting: JMMeeting,
    val user: JMMeetingUser,
    val currentRoom: JMCurrentRoom
) : JmClientEvent
