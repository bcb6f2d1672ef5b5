/*
 * Event carrying a meeting, a remote user, and whether that user's hand is raised.
 */
package com.lorlania.core.main.event

import com.lorlania.core.main.models.JMMeeting
import com.lorlania.core.main.models.JMMeetingUser

data class OnRemoteUserHandRaiseStatusChanged(
    val meeting: JMMeeting,
    val user: JMMeetingUser,
    val isRaised: Boolean
) : JmClientEvent
