/*
 * Holds the reply to leaving a breakout room, which Gson maps from the named JSON keys. Room info
 * defaults to null, the tokens to empty strings and the counts to zero.
 */
package org.galsavik.meet.breakoutrooms.data.source.remote.models

import org.galsavik.meet.socket.models.BreakOutRoomResponse
import com.google.gson.annotations.SerializedName

data class LeaveBreakOutRoomResponse(
    @SerializedName("roomInfo")
    var roomInfo: BreakOutRoomResponse.Data.RoomInfo? = null,
    @SerializedName("agoraToken")
    val agoraToken: String? = "",
    @SerializedName("agoraUid")
    val agoraUid: Int = 0,
    @SerializedName("agoraRtmToken")
    val agoraRtmToken: String? = "",
    @SerializedName("speakerCount")
    var speakerCount: Int? = 0
)
