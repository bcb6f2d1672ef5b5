package com.lorlania.core.main.event

import com.lorlania.core.main.models.JMMeeting
import com.lorlania.core.main.models.JMMeetingUser

/**
 * The active speaker of the meeting changed to user.
 */
data class OnActiveSpeaker(val meeting: JMMeeting, val user: JMMeetingUser?) : JmClientEvent
