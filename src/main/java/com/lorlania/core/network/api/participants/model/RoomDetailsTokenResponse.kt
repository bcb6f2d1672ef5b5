/*
 * Gson model for room details, including history id, members, room key and URL, title, owner
 * details and a pin.
 */
package com.lorlania.core.network.api.participants.model

import com.google.gson.annotations.SerializedName

/**
 * Properties are public and some are renamed from their JSON keys: "_id" maps to historyId, "room"
 * to roomKey and "vpin" to vPin. members defaults to null and may hold null entries.
 */
data class RoomDetailsTokenResponse(
    @SerializedName("_id")
    val historyId: String? = "",
    @SerializedName("members")
    val members: List<CallMember?>? = null,
    @SerializedName("room")
    val roomKey: String? = "",
    @SerializedName("roomId")
    val roomId: String? = "",
    @SerializedName("userId")
    val userId: String? = "",
    @SerializedName("roomUrl")
    val roomUrl: String? = "",
    @SerializedName("title")
    val title: String? = "",
    @SerializedName("ownerName")
    val ownerName: String? = "",
    @SerializedName("ownerPhoneNo")
    val ownerPhoneNo: String? = "",
    @SerializedName("vpin")
    val vPin: String? = ""
)
