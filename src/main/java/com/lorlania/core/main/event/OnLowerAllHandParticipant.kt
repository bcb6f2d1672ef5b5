/*
 * Carries a JMMeeting as a JmClientEvent, and its equality compares the meeting.
 */
package com.lorlania.core.main.event

import com.lorlania.core.main.models.JMMeeting

data class OnLowerAllHandParticipant(val meeting: JMMeeting) : JmClientEvent
