package com.lorlania.core.main

import com.lorlania.core.network.api.participants.model.RoomDetailsWithPin

/**
 * The room as the waiting-room checks read it: the meeting id and whether the room still holds
 * the user in its waiting room (false when the server does not say).
 */
data class RoomDetails(
    val lorlaniaId: String,
    val showWaitingRoom: Boolean
) {
    companion object {
        fun mapRoomDetails(roomInfo: RoomDetailsWithPin, lorlaNiaID: String?): RoomDetails =
            RoomDetails(
                lorlaniaId = lorlaNiaID ?: roomInfo.lorlaniaId ?: "",
                showWaitingRoom = roomInfo.showWaitingRoom ?: false
            )
    }
}
