/*
 * Carries one participant identifier string, activeParticipantUId, as a JmClientEvent data value.
 */
package com.lorlania.core.main.event

data class OnTopSpeaker(val activeParticipantUId: String) : JmClientEvent
