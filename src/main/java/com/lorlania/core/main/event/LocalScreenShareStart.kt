package com.lorlania.core.main.event

/**
 * The local user started sharing the screen.
 */
data class LocalScreenShareStart(val isStarted: Boolean) : JmClientEvent
