package com.lorlania.core.network.api.participants.model

import sa.b

/**
 * Built with no arguments, this reports success with no room details; meetingId is paired with the
 * key "lorlaniaId", not "meetingId".
 */
data class RoomDetailsWithPinResponse(

    @b("roomDetails")
    val roomDetailsWithPin: RoomDetailsWithPin?=null,

    @b("ownerDetails")
    val ownerRoomDetails: OwnerRoomDetails?=null,

    @b("success")
    val isSuccess: Boolean?=true,

    @b("waitingRoom")
    val isWaitingRoom: Boolean?=false,

    @b("userId")
    val userId: String?="",

    @b("lorlaniaId")
    val meetingId: String?="",

    @b("waitingRoomId")
    val waitingRoomId:String?="",

    @b("agoraToken")
    val agoraToken: String?=null,

    @b("agoraRtmToken")
    val agoraRtmToken:String?=null,

    @b("agoraUid")
    val agoraUid: Int? = 0,

    @b("speakerCount")
    val speakerCount: Int = 0,
)
