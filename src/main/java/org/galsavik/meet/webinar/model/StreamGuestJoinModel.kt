/*
 * Holds a single jwt string that Gson fills from the "jwt" key, or null if it is absent.
 */
package org.galsavik.meet.webinar.model

import com.google.gson.annotations.SerializedName

data class StreamGuestJoinModel(
    @SerializedName("jwt") var jwt: String? = null
) {
    override fun toString(): String {
        return "StreamGuestJoinModel(jwt=$jwt)"
    }
}
