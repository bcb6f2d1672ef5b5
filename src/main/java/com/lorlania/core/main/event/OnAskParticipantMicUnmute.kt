/*
 * Wraps a single host user ID string as a value-compared JmClientEvent.
 */
package com.lorlania.core.main.event

data class OnAskParticipantMicUnmute(val targetHostUserId: String) : JmClientEvent
