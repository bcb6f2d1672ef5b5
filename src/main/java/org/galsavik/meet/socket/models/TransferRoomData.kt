/*
 * Groups three ids with a RoomInfo, each defaulting to empty.
 */
package org.galsavik.meet.socket.models

data class TransferRoomData(
    val deviceId: String = "",
    val historyId: String = "",
    val journalId: String = "",
    val roomInfo: RoomInfo = RoomInfo()
)
