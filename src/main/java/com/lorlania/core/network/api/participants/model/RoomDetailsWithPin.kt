/*
 * Holds one JSON room record: Gson maps each @SerializedName key onto a Kotlin property, covering
 * room identifiers, network addresses, PIN flags and per-platform live-stream settings, and
 * callers read the fields directly since there is no logic.
 */
package com.lorlania.core.network.api.participants.model

import com.google.gson.annotations.SerializedName

/**
 * Only the six live-stream properties are var, so they can be reassigned after parsing.
 * isWatermarkEnabled has no default, so every constructor call must pass it. The String? types
 * admit null despite the empty-string defaults, so reads need null checks. Keys differ from
 * property names, for example roomID to roomId and vpin to vPin, so renaming a property leaves
 * parsing unchanged but editing a key string does not.
 */
data class RoomDetailsWithPin(
    @SerializedName("roomID")
    val roomId: String? = "",
    @SerializedName("room_key")
    val roomKey: String? = "",
    @SerializedName("room_url")
    val roomUrl: String? = "",
    @SerializedName("extension")
    val extension: String? = "",
    @SerializedName("gatewayip")
    val gatewayIp: String? = "",
    @SerializedName("private_ip")
    val privateIp: String? = "",
    @SerializedName("historyId")
    val historyId: String? = "",
    @SerializedName("meetingId")
    val meetingId: String? = "",

    @SerializedName("isPinEnabled")
    val isPinEnabled: Boolean = false,
    @SerializedName("roomPIN")
    val roomPin: String? = "",
    @SerializedName("isDynamicRoom")
    val isDynamicRoom: Boolean = false,
    @SerializedName("lorlaniaId")
    val lorlaniaId: String? = "",
    @SerializedName("vpin")
    val vPin: String? = "",
    @SerializedName("topic")
    val topic: String? = "",
    @SerializedName("mediaEngine")
    val mediaEngine: String? = "",
    @SerializedName("isWatermarkEnabled")
    val isWatermarkEnabled: Boolean?,
    @SerializedName("customlivestream")
    var customlivestream: CustomLiveStream? = null,
    @SerializedName("fblivestream")
    var fblivestream: FbLiveStream? = null,
    @SerializedName("ytlivestream")
    var ytlivestream: YtLiveStream? = null,
    @SerializedName("customlivestreamByLorlaniaId")
    var customlivestreamByLorlaniaId: CustomLiveStreamByLorlaNiaId? = null,
    @SerializedName("fblivestreamByLorlaniaId")
    var fblivestreamByLorlaniaId: FbLiveStreamByLorlaNiaId? = null,
    @SerializedName("ytlivestreamByLorlaniaId")
    var ytlivestreamByLorlaniaId: YtLiveStreamByLorlaNiaId? = null,
    @SerializedName("showWaitingRoom")
    val showWaitingRoom: Boolean? = null,
    @SerializedName("defaultAllowBlock")
    val defaultAllowBlock: Boolean? = null
)
