/*
 * Bundles a meeting, a user and the isMuted flag into one JmClientEvent value compared field by
 * field.
 */
package com.lorlania.core.main.event

import com.lorlania.core.main.models.JMMeeting
import com.lorlania.core.main.models.JMMeetingUser

data class OnUserMicStatusChanged(
    val meeting: JMMeeting,
    val user: JMMeetingUser,
    val isMuted: Boolean
) : JmClientEvent
