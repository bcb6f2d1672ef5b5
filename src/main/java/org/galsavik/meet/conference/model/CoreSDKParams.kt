/*
 * Holds the settings passed to the core SDK as JSON, where userId and agoraAppId may be null but
 * mediaEngine may not. Gson writes userId under the user_id key, and equality and hashing cover
 * all five properties.
 */
package org.galsavik.meet.conference.model

import com.google.gson.annotations.SerializedName
import com.google.gson.Gson
data class CoreSDKParams(
    @SerializedName("setupMediaEngine")
    var setupMediaEngine: Boolean,
    @SerializedName("user_id")
    var userId: String?,
    @SerializedName("agoraAppId")
    var agoraAppId: String?,
    @SerializedName("mediaEngine")
    var mediaEngine: String,
    @SerializedName("isGuestUser")
    var isGuestUser: Boolean = false
) {

    fun toJsonString(): String {
        return Gson().toJson(this, CoreSDKParams::class.java)
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other is CoreSDKParams) {
            if (setupMediaEngine != other.setupMediaEngine) return false
            else if (userId != other.userId) return false
            else if (agoraAppId != other.agoraAppId) return false
            else if (mediaEngine != other.mediaEngine) return false
            else if (isGuestUser != other.isGuestUser) return false
        } else {
            return false
        }
        return true
    }

    override fun hashCode(): Int {
        // Booleans hash as 1231 for true and 1237 for false, the same values java.lang.Boolean
        // uses. With setupMediaEngine true and userId null, the first two steps give 1231, then
        // 38161.
        var hash = if (setupMediaEngine) 1231 else 1237
        hash = 31 * hash + userId.hashCode()
        hash = 31 * hash + agoraAppId.hashCode()
        hash = 31 * hash + mediaEngine.hashCode()
        hash = 31 * hash + if (isGuestUser) 1231 else 1237
        return hash
    }

    override fun toString(): String {
        return "CoreSDKParams(setupMediaEngine=$setupMediaEngine, " +
                "userId=$userId, agoraAppId=$agoraAppId, mediaEngine=$mediaEngine, " +
                "isGuestUser=$isGuestUser)"
    }
}
