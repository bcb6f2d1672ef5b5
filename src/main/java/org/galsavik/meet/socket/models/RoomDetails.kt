/*
 * Holds room details; every field has a default, so an instance can be built with no arguments.
 */
package org.galsavik.meet.socket.models

data class RoomDetails(
    val lorlaniaId: String = "",
    val meetingId: String = "",
    val meetingUrl: String = "",
    val roomID: String = "",
    val roomPIN: String = "",
    val roomStatus: String = "",
    val room_key: String = "",
    val room_url: String = "",
    val startTime: String = "",
    val topic: String = "",
    val vpin: String = "",
    var mediaEngine: String = "agora"
)
