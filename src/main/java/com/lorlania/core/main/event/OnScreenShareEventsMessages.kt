/*
 * Event wrapping one ScreenShareEventsMessages value so it travels as a JmClientEvent.
 */
package com.lorlania.core.main.event

import com.lorlania.core.main.models.ScreenShareEventsMessages

data class OnScreenShareEventsMessages(val eventMessage: ScreenShareEventsMessages) : JmClientEvent
