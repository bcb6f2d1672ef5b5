/*
 * Carries one Boolean, isScreenShareStop, as the only field of a JmClientEvent data class.
 */
package com.lorlania.core.main.event

data class OnScreenShareStop(val isScreenShareStop: Boolean) : JmClientEvent
