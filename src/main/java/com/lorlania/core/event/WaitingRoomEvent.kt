/*
 * An Event with a waiting-room state; error code and message default to null.
 */
package com.lorlania.core.event

data class WaitingRoomEvent(
    val state: WaitingRoomEventType,
    val errorCode: Int? = null,
    val errorMessage: String? = null,
) : Event
