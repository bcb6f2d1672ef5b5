/*
 * Carries the four strings sent when leaving a breakout room. Gson writes the private fields under
 * the given keys.
 */
package org.galsavik.meet.breakoutrooms.data.source.remote.models

import com.google.gson.annotations.SerializedName

data class LeaveBreakoutRoomRequest(
    @SerializedName("userId")
    private val userId: String,
    @SerializedName("participantUri")
    private val participantUri: String,
    @SerializedName("deviceId")
    private val deviceId: String,
    @SerializedName("participantName")
    private val participantName: String
)
