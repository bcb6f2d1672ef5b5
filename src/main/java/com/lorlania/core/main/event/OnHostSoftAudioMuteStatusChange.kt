/*
 * Holds a meeting, its non-null host user and an isMuted flag together as one JmClientEvent.
 */
package com.lorlania.core.main.event

import com.lorlania.core.main.models.JMMeeting
import com.lorlania.core.main.models.JMMeetingUser

data class OnHostSoftAudioMuteStatusChange(
    val meeting: JMMeeting,
    val host: JMMeetingUser,
    val isMuted: Boolean
) : JmClientEvent
