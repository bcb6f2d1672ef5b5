package com.lorlania.core.main.event

/**
 * The host asks this user to turn the camera on.
 */
data class OnAskParticipantCameraUnmute(val targetHostUserId: String) : JmClientEvent
