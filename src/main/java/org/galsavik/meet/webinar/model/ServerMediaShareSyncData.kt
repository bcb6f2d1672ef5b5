/*
 * Gson model for sync state. lastUpdated and seek are kept as strings, and paused defaults to
 * false but can still be null.
 */
package org.galsavik.meet.webinar.model

import com.google.gson.annotations.SerializedName

data class ServerMediaShareSyncData(
    @SerializedName("lastUpdated") var lastUpdated: String? = null,
    @SerializedName("paused") var paused: Boolean? = false,
    @SerializedName("seek") var seek: String? = null
) {
    override fun toString(): String {
        return "ServerMediaShareSyncData(lastUpdated=$lastUpdated, paused=$paused, seek=$seek)"
    }
}
