package org.galsavik.meet.conference.data.remote.entity

import serialization.JsonKey

/**
 * The roomId property is sent under key "roomID", and isBREndAll is a String, not a Boolean.
 */
data class LeaveAllRequestBody(
    @JsonKey("historyId") val historyId: String = "",
    @JsonKey("autoDisconnect") val autoDisconnect: Boolean = false,
    @JsonKey("flow") val flow: String? = null,
    @JsonKey("meetingId") val meetingId: String? = null,
    @JsonKey("roomID") val roomId: String? = null,
    @JsonKey("roomKey") val roomKey: String? = null,
    @JsonKey("isBREndAll") val isBREndAll: String? = null,
) {
    /**
     * Prints every field, roomKey included, in declaration order.
     */
    override fun toString(): String {
        return "LeaveAllRequestBody(historyId='$historyId', autoDisconnect=$autoDisconnect, flow=$flow, " +
            "meetingId=$meetingId, roomId=$roomId, roomKey=$roomKey, isBREndAll=$isBREndAll)"
    }
}
