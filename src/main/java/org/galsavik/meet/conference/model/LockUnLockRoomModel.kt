/*
 * Lock or unlock response holding the server status string plus the room's local lock state. The
 * lock state defaults to unlocked.
 */
package org.galsavik.meet.conference.model

import com.google.gson.annotations.SerializedName

data class LockUnLockRoomModel(
    @field:SerializedName("status") @JvmField val status: String? = null,
    var roomLockStatus: LockRoomStatus = LockRoomStatus.UNLOCK_ROOM
)
