package com.lorlania.core.network.api.participants.model

import sa.b

/**
 * Key "_id" feeds historyId and "room" feeds roomKey. Both members and its elements may be null.
 */
data class RoomDetailsTokenResponse(
    @b("_id")
    val historyId: String? = "",
    @b("members")
    val members: List<CallMember?>? = null,
    @b("room")
    val roomKey: String? = "",
    @b("roomId")
    val roomId: String? = "",
    @b("userId")
    val userId: String? = "",
    @b("roomUrl")
    val roomUrl: String? = "",
    @b("title")
    val title: String? = "",
    @b("ownerName")
    val ownerName: String? = "",
    @b("ownerPhoneNo")
    val ownerPhoneNo: String? = "",
    @b("vpin")
    val vPin: String? = ""
)
