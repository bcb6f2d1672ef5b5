/*
 * Maps a room PIN response, where getRoomPinIfEnabled yields the PIN only when enabled and
 * otherwise an empty string.
 */
package org.galsavik.meet.network.models

import com.google.gson.annotations.SerializedName

data class PersonalMeetingRoomPINResponse(@SerializedName("isPinEnabled") var isPinEnabled: Boolean = false, @SerializedName("roomPIN") private var roomPin: String? = null) {
    fun getRoomPinIfEnabled(): String? = if (isPinEnabled) roomPin else ""
}
