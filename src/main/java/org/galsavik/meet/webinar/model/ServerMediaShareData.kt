/*
 * Gson model for a media share payload. Every field is a nullable String mapped by
 * @SerializedName, so missing keys stay null, and values such as fileSize and eventTime are kept
 * as text.
 */
package org.galsavik.meet.webinar.model

import com.google.gson.annotations.SerializedName

data class ServerMediaShareData(
    @SerializedName("action") var action: String? = null,
    @SerializedName("eventTime") var eventTime: String? = null,
    @SerializedName("fileSize") var fileSize: String? = null,
    @SerializedName("mediaId") var mediaId: String? = null,
    @SerializedName("originalName") var originalName: String? = null,
    @SerializedName("owner") var owner: String? = null,
    @SerializedName("uri") var uri: String? = null,
    @SerializedName("userId") var userId: String? = null
) {
    /**
     * Prints the same fields in the same order a data class toString would, with null fields shown
     * as null.
     */
    override fun toString(): String {
        return "ServerMediaShareData(action=$action, eventTime=$eventTime, fileSize=$fileSize, mediaId=$mediaId, originalName=$originalName, owner=$owner, uri=$uri, userId=$userId)"
    }
}
