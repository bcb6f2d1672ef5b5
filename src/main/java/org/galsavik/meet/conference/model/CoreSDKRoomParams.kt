/*
 * Carries the tokens and room identifier for joining a room, and Gson writes it with keys equal to
 * the property names. Equality and hashing use all four properties, and two nulls in agoraUID or
 * agoraRtmToken count as equal.
 */
package org.galsavik.meet.conference.model

import com.google.gson.annotations.SerializedName
import com.google.gson.Gson
data class CoreSDKRoomParams(
    @SerializedName("agoraToken")
    var agoraToken: String,
    @SerializedName("agoraUID")
    var agoraUID: String?,
    @SerializedName("roomID")
    var roomID: String,
    @SerializedName("agoraRtmToken")
    var agoraRtmToken: String?
) {

    fun toJsonString(): String {
        return Gson().toJson(this, CoreSDKRoomParams::class.java)
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other is CoreSDKRoomParams) {
            if (agoraToken != other.agoraToken) return false
            else if (agoraUID != other.agoraUID) return false
            else if (roomID != other.roomID) return false
            else if (agoraRtmToken != other.agoraRtmToken) return false
        } else {
            return false
        }
        return true
    }

    override fun hashCode(): Int {
        // Starts from agoraToken's hash and folds in each later property with multiplier 31. A
        // null agoraUID or agoraRtmToken adds 0, so the value still depends on that property's
        // position.
        var hash = agoraToken.hashCode()
        hash = 31 * hash + agoraUID.hashCode()
        hash = 31 * hash + roomID.hashCode()
        hash = 31 * hash + agoraRtmToken.hashCode()
        return hash
    }

    override fun toString(): String {
        return "CoreSDKRoomParams(agoraToken=$agoraToken, " +
                "agoraUID=$agoraUID, roomID=$roomID, " +
                "agoraRtmToken=$agoraRtmToken)"
    }
}
