/*
 * Pairs room details with Agora tokens and uid, defaulting to empty values and zero.
 */
package org.galsavik.meet.socket.models

data class RoomInfo (
    val roomDetails : RoomDetails = RoomDetails(),
    var agoraToken : String = "",
    var agoraUid: Int = 0,
    var agoraRtmToken: String= ""
)
