/*
 * Payload for a room lock change, read and written by Gson under the annotated JSON keys. Every
 * field is nullable and stays null when its key is absent.
 */
package org.galsavik.meet.conference.model

import com.google.gson.annotations.SerializedName

data class LockRoomPayloadModel(
    @field:SerializedName("meetingId") var meetingId: String? = null,
    @field:SerializedName("historyId") var historyId: String? = null,
    @field:SerializedName("roomID") var roomID: String? = null,
    @field:SerializedName("unlockedToJoin") var unlockedToJoin: Boolean? = null
)
