/*
 * Plain holder for room and media-session details, with every field defaulting to empty or zero
 * and the last three left mutable.
 */
package org.galsavik.meet.socket.models

data class TransferCurrentRoomDetails(
    val lorlaniaId: String = "",
    val roomID: String = "",
    val room_key: String = "",
    val room_url: String = "",
    val roomPIN: String = "",
    val vpin: String = "",
    val mediaEngine: String = "",
    val agoraToken: String = "",
    var agoraUid: Int = 0,
    var agoraRtmToken: String = "",
    var meetingTopic: String = ""
)
