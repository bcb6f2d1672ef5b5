package com.lorlania.core.main.event

import com.lorlania.core.main.models.JMMeeting
import com.lorlania.core.main.models.JMMeetingUser

/**
 * A remote participant raised or lowered the hand.
 */
data class OnRemoteUserHandRaisedStatusChanged(
    val meeting: JMMeeting,
    val user: JMMeetingUser,
    val isRaised: Boolean
) : JmClientEvent
