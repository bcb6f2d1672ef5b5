/*
 * Bundles a meeting, a user and the isRaised flag into one JmClientEvent, and data class equality
 * compares all three.
 */
package com.lorlania.core.main.event

import com.lorlania.core.main.models.JMMeeting
import com.lorlania.core.main.models.JMMeetingUser

data class OnUserHandRaiseStatusChanged(
    val meeting: JMMeeting,
    val user: JMMeetingUser,
    val isRaised: Boolean
) : JmClientEvent
