/*
 * Request body carrying a PIN flag and PIN; @field puts each key on the private backing field.
 */
package org.galsavik.meet.network.models

import com.google.gson.annotations.SerializedName

data class PersonalMeetingRoomPINRequest(
    @field:SerializedName("isPinEnabled") private val isPinEnabled: Boolean,
    @field:SerializedName("roomPIN") private val roomPIN: String
)
