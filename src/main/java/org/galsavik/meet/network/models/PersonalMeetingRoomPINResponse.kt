package org.galsavik.meet.network.models

import sa.b

/**
 * Disabled gives an empty string, not null; enabled may still return null.
 */
data class PersonalMeetingRoomPINResponse(@b("isPinEnabled") var isPinEnabled: Boolean = false, @b("roomPIN") private var roomPin: String? = null) {
    fun getRoomPinIfEnabled(): String? = if (isPinEnabled) roomPin else ""
}
