/*
 * Pairs a JMMeeting with a non-null JMMeetingUser in one JmClientEvent, and equality compares
 * both.
 */
package com.lorlania.core.main.event

import com.lorlania.core.main.models.JMMeeting
import com.lorlania.core.main.models.JMMeetingUser

data class OnParticipantMovedToSpeaker(val meeting: JMMeeting , val user: JMMeetingUser): JmClientEvent
