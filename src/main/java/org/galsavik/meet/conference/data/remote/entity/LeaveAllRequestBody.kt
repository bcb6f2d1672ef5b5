/*
 * Gson request body holding a history id and an auto-disconnect flag, both defaulted, plus
 * optional flow, meeting, room and isBREndAll fields.
 */
package org.galsavik.meet.conference.data.remote.entity

import com.google.gson.annotations.SerializedName

/**
 * The roomId property is sent under the wire key roomID, and isBREndAll is sent as a string rather
 * than a boolean.
 */
data class LeaveAllRequestBody(
    @SerializedName("historyId") val historyId: String = "",
    @SerializedName("autoDisconnect") val autoDisconnect: Boolean = false,
    @SerializedName("flow") val flow: String? = null,
    @SerializedName("meetingId") val meetingId: String? = null,
    @SerializedName("roomID") val roomId: String? = null,
    @SerializedName("roomKey") val roomKey: String? = null,
    @SerializedName("isBREndAll") val isBREndAll: String? = null,
) {
    override fun toString(): String {
        return "LeaveAllRequestBody(historyId='$historyId', autoDisconnect=$autoDisconnect, flow=$flow, " +
            "meetingId=$meetingId, roomId=$roomId, roomKey=$roomKey, isBREndAll=$isBREndAll)"
    }
}
