/*
 * Event carrying the meeting and the remote user who joined it.
 */
package com.lorlania.core.main.event

import com.lorlania.core.main.models.JMMeeting
import com.lorlania.core.main.models.JMMeetingUser

data class OnRemoteUserJoinMeeting(
    val meeting: JMMeeting,
    val user: JMMeetingUser
) : JmClientEvent
