/*
 * Passes every value it receives straight on to the wrapped collector, unchanged.
 */
package com.lorlania.core.main

import kotlinx.coroutines.flow.FlowCollector

private class RoomDetailsForwardCollector(
    private val collector: FlowCollector<Any>
) : FlowCollector<Any> {
    override suspend fun emit(value: Any) {
        collector.emit(value)
    }
}
