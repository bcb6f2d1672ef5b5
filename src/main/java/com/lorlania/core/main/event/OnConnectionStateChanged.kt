/*
 * Carries two raw integers, state and reason, as one JmClientEvent.
 */
package com.lorlania.core.main.event

data class OnConnectionStateChanged(val state: Int, val reason: Int) : JmClientEvent
