/*
 * Wraps a JMMeeting as a JmClientEvent, compared through the meeting's equals.
 */
package com.lorlania.core.main.event

import com.lorlania.core.main.models.JMMeeting

data class OnParticipantRefresh(val meeting: JMMeeting) :JmClientEvent
