package org.galsavik.meet.breakoutrooms.data.source.remote.models

import org.galsavik.meet.socket.models.BreakOutRoomResponse
import sa.b

/**
 * Every property has a default, so a no-argument constructor exists; the tokens default to empty
 * strings and agoraUid to 0.
 */
data class LeaveBreakOutRoomResponse(
    @b("roomInfo")
    var roomInfo: BreakOutRoomResponse.Data.RoomInfo? = null,
    @b("agoraToken")
    val agoraToken: String? = "",
    @b("agoraUid")
    val agoraUid: Int = 0,
    @b("agoraRtmToken")
    val agoraRtmToken: String? = "",
    @b("speakerCount")
    var speakerCount: Int? = 0
)
