/*
 * Carries a JMMeetingUser as a JmClientEvent; receivers must handle a null user.
 */
package com.lorlania.core.main.event

import com.lorlania.core.main.models.JMMeetingUser

data class OnParticipantDeclinedCameraRequest(val user: JMMeetingUser?) : JmClientEvent
