/*
 * Carries the isStarted Boolean as the only field of a JmClientEvent data class.
 */
package com.lorlania.core.main.event

data class OnWhiteBoardStateUpdated(val isStarted: Boolean) : JmClientEvent
