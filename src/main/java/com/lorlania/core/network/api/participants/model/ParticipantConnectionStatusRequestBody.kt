/*
 * Gson request body that reports one participant's connection and media state in a room, carrying
 * room, history, device and participant identifiers with hand-raise, mic, camera and screen-share
 * flags.
 */
package com.lorlania.core.network.api.participants.model

import com.google.gson.annotations.SerializedName

/**
 * Every property is private, so values go in only through the constructor and Gson reads them by
 * reflection. Omitted arguments default to empty strings and false, and participantType defaults
 * to "speaker". roomId goes out under the key "roomID".
 */
data class ParticipantConnectionStatusRequestBody(
    @SerializedName("lorlaniaId")
    private val lorlaniaId: String? = "",
    @SerializedName("roomID")
    private val roomId: String? = "",
    @SerializedName("roomPin")
    private val roomPin: String? = "",
    @SerializedName("historyId")
    private val historyId: String? = "",
    @SerializedName("status")
    private val status: String? = "",
    @SerializedName("deviceId")
    private val deviceId: String? = "",
    @SerializedName("deviceType")
    private val deviceType: String? = "",
    @SerializedName("participantUri")
    private val participantUri: String? = "",
    @SerializedName("participantId")
    private val participantId: String? = "",
    @SerializedName("participantName")
    private val participantName: String? = "",
    @SerializedName("isHandRaise")
    private val isHandRaise: Boolean? = false,
    @SerializedName("micStatus")
    private val micStatus: Boolean? = false,
    @SerializedName("cameraStatus")
    private val cameraStatus: Boolean? = false,
    @SerializedName("isSharingScreen")
    private val isSharingScreen: Boolean? = false,
    @SerializedName("participantType")
    private val participantType: String = "speaker"

)
