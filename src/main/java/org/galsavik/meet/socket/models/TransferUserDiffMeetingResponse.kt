/*
 * Wraps one TransferRoomData under data, defaulting to an empty one.
 */
package org.galsavik.meet.socket.models

data class TransferUserDiffMeetingResponse(
    val data: TransferRoomData = TransferRoomData()
)
