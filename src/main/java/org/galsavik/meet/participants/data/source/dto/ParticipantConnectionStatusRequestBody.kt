/*
 * Describes one participant's connection and media state as a Gson-serialized JSON body; every
 * field is private and optional, so callers set named arguments and nothing reads them back.
 */
package org.galsavik.meet.participants.data.source.dto

import com.google.gson.annotations.SerializedName

/**
 * The null defaults let callers pass only the fields they know, and Gson's default settings leave
 * null fields out of the JSON.
 */
data class ParticipantConnectionStatusRequestBody(
    @field:SerializedName("lorlaniaId")
    private val lorlaniaId: String? = null,
    @field:SerializedName("roomID")
    private val roomId: String? = null,
    @field:SerializedName("roomPin")
    private val roomPin: String? = null,
    @field:SerializedName("historyId")
    private val historyId: String? = null,
    @field:SerializedName("status")
    private val status: String? = null,
    @field:SerializedName("deviceId")
    private val deviceId: String? = null,
    @field:SerializedName("deviceType")
    private val deviceType: String? = null,
    @field:SerializedName("participantUri")
    private val participantUri: String? = null,
    @field:SerializedName("participantId")
    private val participantId: String? = null,
    @field:SerializedName("participantName")
    private val participantName: String? = null,
    @field:SerializedName("isHandRaise")
    private val isHandRaise: Boolean? = null,
    @field:SerializedName("micStatus")
    private val micStatus: Boolean? = null,
    @field:SerializedName("cameraStatus")
    private val cameraStatus: Boolean? = null,
    @field:SerializedName("isSharingScreen")
    private val isSharingScreen: Boolean? = null,
    @field:SerializedName("caseId")
    private val caseId: String? = null,
    @field:SerializedName("accountType")
    private val accountType: String? = null,
    @field:SerializedName("participantType")
    private val participantType: String? = null,
)
