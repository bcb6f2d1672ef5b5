package com.lorlania.core.main.event

/**
 * The local screen share stopped (or could not start).
 */
data class LocalScreenShareStop(val isStopped: Boolean) : JmClientEvent
