/*
 * Wraps a JMMeeting as a JmClientEvent; the data class gives equals, hashCode and copy.
 */
package com.lorlania.core.main.event

import com.lorlania.core.main.models.JMMeeting

data class OnMeetingDataRefreshed(val meeting: JMMeeting): JmClientEvent
