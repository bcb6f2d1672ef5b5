package com.lorlania.core.network.api.participants.model

import sa.b

/**
 * String fields default to "" when omitted, but can still hold null when null is passed, so
 * callers must check both. isWatermarkEnabled has no default and must always be passed, though
 * null is allowed. Only the live-stream fields are var and can change after construction.
 */
data class RoomDetailsWithPin(
    @b("roomID")
    val roomId: String? = "",
    @b("room_key")
    val roomKey: String? = "",
    @b("room_url")
    val roomUrl: String? = "",
    @b("extension")
    val extension: String? = "",
    @b("gatewayip")
    val gatewayIp: String? = "",
    @b("private_ip")
    val privateIp: String? = "",
    @b("historyId")
    val historyId: String? = "",
    @b("meetingId")
    val meetingId: String? = "",

    @b("isPinEnabled")
    val isPinEnabled: Boolean = false,
    @b("roomPIN")
    val roomPin: String? = "",
    @b("isDynamicRoom")
    val isDynamicRoom: Boolean = false,
    @b("lorlaniaId")
    val lorlaniaId: String? = "",
    @b("vpin")
    val vPin: String? = "",
    @b("topic")
    val topic: String? = "",
    @b("mediaEngine")
    val mediaEngine: String? = "",
    @b("isWatermarkEnabled")
    val isWatermarkEnabled: Boolean?,
    @b("customlivestream")
    var customlivestream: CustomLiveStream? = null,
    @b("fblivestream")
    var fblivestream: FbLiveStream? = null,
    @b("ytlivestream")
    var ytlivestream: YtLiveStream? = null,
    @b("customlivestreamByLorlaniaId")
    var customlivestreamByLorlaniaId: CustomLiveStreamByLorlaNiaId? = null,
    @b("fblivestreamByLorlaniaId")
    var fblivestreamByLorlaniaId: FbLiveStreamByLorlaNiaId? = null,
    @b("ytlivestreamByLorlaniaId")
    var ytlivestreamByLorlaniaId: YtLiveStreamByLorlaNiaId? = null
)
