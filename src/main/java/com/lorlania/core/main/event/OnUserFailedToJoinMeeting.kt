/*
 * Holds a JMMeetingJoinError as the only field of this JmClientEvent data class.
 */
package com.lorlania.core.main.event

import com.lorlania.core.main.JMMeetingJoinError

data class OnUserFailedToJoinMeeting(val error: JMMeetingJoinError) : JmClientEvent
