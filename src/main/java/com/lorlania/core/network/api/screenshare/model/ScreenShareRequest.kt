package com.lorlania.core.network.api.screenshare.model

import sa.b

/**
 * Every field defaults to null, so any subset may be sent.
 */
data class ScreenShareRequest(
    @b("action") private val action: String? = null,
    @b("lorlaniaId") private val lorlaniaId: String? = null,
    @b("participantUri") private val participantUri: String? = null
)
