package org.galsavik.meet.participants.data.source.dto

import sa.b

/**
 Request Body for Screen Share status API
 */
data class ScreenShareStatusRequestBody(
    @b("lorlaniaId") private val lorlaniaId: String,
    @b("participantUri") private val participantUri: String,
    @b("action") private val action: String,
)
