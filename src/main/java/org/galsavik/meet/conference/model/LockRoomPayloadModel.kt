package org.galsavik.meet.conference.model

import sa.b

/**
 * All fields default to null, so a null unlockedToJoin differs from false.
 */
data class LockRoomPayloadModel(
    @field:b("meetingId") var meetingId: String? = null,
    @field:b("historyId") var historyId: String? = null,
    @field:b("roomID") var roomID: String? = null,
    @field:b("unlockedToJoin") var unlockedToJoin: Boolean? = null
)
