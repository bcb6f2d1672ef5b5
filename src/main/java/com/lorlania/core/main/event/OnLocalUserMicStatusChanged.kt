package com.lorlania.core.main.event

import com.lorlania.core.main.models.JMMeeting

/**
 * The local microphone was muted or unmuted.
 */
data class OnLocalUserMicStatusChanged(val meeting: JMMeeting, val isMuted: Boolean) : JmClientEvent
