/*
 * Immutable event holding a co-host flag, a host name and a target user id.
 */
package org.galsavik.meet.conference.message.event

data class CoHostStateUpdated(
    @JvmField val isCoHost: Boolean,
    @JvmField val hostName: String,
    @JvmField val targetParticipantUserId: String,
)
