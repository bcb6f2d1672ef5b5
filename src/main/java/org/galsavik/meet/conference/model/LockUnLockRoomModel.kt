package org.galsavik.meet.conference.model

import sa.b

/**
 * roomLockStatus carries no b annotation and starts as UNLOCK_ROOM.
 */
data class LockUnLockRoomModel(
    @field:b("status") @JvmField val status: String?,
    var roomLockStatus: LockRoomStatus = LockRoomStatus.UNLOCK_ROOM
)
