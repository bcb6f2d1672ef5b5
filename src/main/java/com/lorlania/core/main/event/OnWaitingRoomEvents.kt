/*
 * Wraps one WaitingRoomEvent from another package so that it can be passed as a JmClientEvent.
 */
package com.lorlania.core.main.event

import com.lorlania.core.event.WaitingRoomEvent

data class OnWaitingRoomEvents(val event: WaitingRoomEvent) : JmClientEvent
