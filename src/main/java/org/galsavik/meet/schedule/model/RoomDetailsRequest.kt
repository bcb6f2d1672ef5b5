/*
 * Carries the fields for a room details request, each mapped by Gson to the JSON key named in its
 * SerializedName annotation.
 */
package org.galsavik.meet.schedule.model

import com.google.gson.annotations.SerializedName

/**
 * Every parameter has a default, so callers set only what they know; the two Boolean flags default
 * to false, not null.
 */
data class RoomDetailsRequest(
    @SerializedName("extension")
    val extension: String? = null,
    @SerializedName("hash")
    val hash: String? = null,
    @SerializedName("pin")
    val pin: String? = null,
    @SerializedName("memberName")
    val memberName: String? = null,
    @SerializedName("userId")
    val userId: String? = null,
    @SerializedName("caseId")
    val caseId: String? = null,
    @SerializedName("isSCIOfficial")
    val isSCIOfficial: Boolean = false,
    @SerializedName("role")
    val role: String? = null,
    @SerializedName("transferCall")
    val transferCall: Boolean = false,
    @SerializedName("deviceType")
    val deviceType: String? = null,
)
