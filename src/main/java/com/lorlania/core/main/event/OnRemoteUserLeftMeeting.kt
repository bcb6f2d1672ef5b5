/*
 * Event carrying a meeting, the departing remote user, and whether they moved to audience.
 */
package com.lorlania.core.main.event

import com.lorlania.core.main.models.JMMeeting
import com.lorlania.core.main.models.JMMeetingUser

data class OnRemoteUserLeftMeeting(
    val meeting: JMMeeting,
    val user: JMMeetingUser,
    val isMovedToAudience: Boolean
) : JmClientEvent
