/*
 * Carries a live-streaming socket state as an Event; payload data and error text are optional and
 * default to null.
 */
package com.lorlania.core.event

import com.lorlania.core.websocket.model.LiveStreamingSocketResponseData

data class LiveStreamingEvents(
    val state: LiveStreamingSocketEventTypes,
    val data: LiveStreamingSocketResponseData? = null,
    val errorMessage: String? = null,
) : Event
