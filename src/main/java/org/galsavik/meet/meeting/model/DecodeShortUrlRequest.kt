/*
 * Gson request body with five nullable fields, each keyed by its SerializedName; internal limits
 * access to this module.
 */
package org.galsavik.meet.meeting.model

import com.google.gson.annotations.SerializedName

data class DecodeShortUrlRequest(
    @SerializedName("hash")
    internal var hash: String?,
    @SerializedName("pin")
    internal var pin: String?,
    @SerializedName("memberName")
    internal var memberName: String?,
    @SerializedName("userId")
    internal var userId: String?,
    @SerializedName("extension")
    internal var extension: String?
)
