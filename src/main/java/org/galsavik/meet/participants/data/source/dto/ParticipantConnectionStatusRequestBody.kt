package org.galsavik.meet.participants.data.source.dto

import sa.b

/**
 * Every field is nullable and defaults to null, so callers pass only the fields that apply, by
 * name. Positional calls would depend on this order of seventeen parameters. Equality compares all
 * seventeen, nulls included.
 */
data class ParticipantConnectionStatusRequestBody(
    @field:b("lorlaniaId")
    private val lorlaniaId: String? = null,
    @field:b("roomID")
    private val roomId: String? = null,
    @field:b("roomPin")
    private val roomPin: String? = null,
    @field:b("historyId")
    private val historyId: String? = null,
    @field:b("status")
    private val status: String? = null,
    @field:b("deviceId")
    private val deviceId: String? = null,
    @field:b("deviceType")
    private val deviceType: String? = null,
    @field:b("participantUri")
    private val participantUri: String? = null,
    @field:b("participantId")
    private val participantId: String? = null,
    @field:b("participantName")
    private val participantName: String? = null,
    @field:b("isHandRaise")
    private val isHandRaise: Boolean? = null,
    @field:b("micStatus")
    private val micStatus: Boolean? = null,
    @field:b("cameraStatus")
    private val cameraStatus: Boolean? = null,
    @field:b("isSharingScreen")
    private val isSharingScreen: Boolean? = null,
    @field:b("caseId")
    private val caseId: String? = null,
    @field:b("accountType")
    private val accountType: String? = null,
    @field:b("participantType")
    private val participantType: String? = null,
)
