/*
 * Hands one-off events to whoever is collecting at that moment, through a shared flow with no
 * replay and no buffer.
 */
package com.lorlania.core.shareevent

import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.asSharedFlow

/**
 * Subscribers see only events emitted after they start collecting.
 */
class SharedEventFlow<T : Any> {
    /**
     * With no collector an event is lost; otherwise invokeEvent suspends until each collector has
     * taken it.
     */
    private val _events = MutableSharedFlow<T>(0, 0, BufferOverflow.SUSPEND)
    val events: Flow<T> = _events.asSharedFlow()

    suspend fun invokeEvent(event: T) {
        _events.emit(event)
    }
}
