/*
 * Wraps only a JMMeeting as a JmClientEvent; no user is attached.
 */
package com.lorlania.core.main.event

import com.lorlania.core.main.models.JMMeeting

data class OnParticipantMovedToAudience( val meeting: JMMeeting): JmClientEvent
