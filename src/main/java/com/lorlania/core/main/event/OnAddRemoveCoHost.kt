package com.lorlania.core.main.event

import com.lorlania.core.main.models.JMMeeting
import com.lorlania.core.main.models.JMMeetingUser

/**
 * A participant was made co-host or lost the co-host role.
 */
data class OnAddRemoveCoHost(val meeting: JMMeeting, val participant: JMMeetingUser) : JmClientEvent
