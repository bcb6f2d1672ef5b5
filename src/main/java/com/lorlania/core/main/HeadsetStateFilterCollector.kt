/*
 * Forwards to the downstream collector only values that are HeadsetStateChangedEvent instances and
 * silently drops every other value.
 */
package com.lorlania.core.main

import com.lorlania.core.event.HeadsetStateChangedEvent
import kotlinx.coroutines.flow.FlowCollector

// Sub-collector filters Any? → only HeadsetStateChangedEvent
class HeadsetStateFilterCollector<T>(
    private val downstream: FlowCollector<T>
) : FlowCollector<T> {

    override suspend fun emit(value: T) {
        if (value is HeadsetStateChangedEvent) {
            downstream.emit(value)
        }
    }
}
