package com.lorlania.core.network.api.participants.model

import sa.b

/**
 * All properties are private, so values are set only through the constructor. Omitted arguments
 * become "" or false; participantType alone is non-null, defaulting to "speaker". roomId carries
 * the key "roomID".
 */
data class ParticipantConnectionStatusRequestBody(
    @b("lorlaniaId")
    private val lorlaniaId: String? = "",
    @b("roomID")
    private val roomId: String? = "",
    @b("roomPin")
    private val roomPin: String? = "",
    @b("historyId")
    private val historyId: String? = "",
    @b("status")
    private val status: String? = "",
    @b("deviceId")
    private val deviceId: String? = "",
    @b("deviceType")
    private val deviceType: String? = "",
    @b("participantUri")
    private val participantUri: String? = "",
    @b("participantId")
    private val participantId: String? = "",
    @b("participantName")
    private val participantName: String? = "",
    @b("isHandRaise")
    private val isHandRaise: Boolean? = false,
    @b("micStatus")
    private val micStatus: Boolean? = false,
    @b("cameraStatus")
    private val cameraStatus: Boolean? = false,
    @b("isSharingScreen")
    private val isSharingScreen: Boolean? = false,
    @b("participantType")
    private val participantType: String = "speaker"

)
