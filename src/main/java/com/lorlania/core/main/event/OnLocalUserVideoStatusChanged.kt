package com.lorlania.core.main.event

import com.lorlania.core.main.models.JMMeeting

/**
 * The local camera was turned off or on.
 */
data class OnLocalUserVideoStatusChanged(val meeting: JMMeeting, val isMuted: Boolean) : JmClientEvent
