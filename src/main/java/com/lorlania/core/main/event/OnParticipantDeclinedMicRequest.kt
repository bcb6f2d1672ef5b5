/*
 * Carries a nullable JMMeetingUser as a JmClientEvent, so receivers must check for null.
 */
package com.lorlania.core.main.event

import com.lorlania.core.main.models.JMMeetingUser

data class OnParticipantDeclinedMicRequest(val user: JMMeetingUser?) : JmClientEvent
