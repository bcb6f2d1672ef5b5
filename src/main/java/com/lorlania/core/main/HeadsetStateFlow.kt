package com.lorlania.core.main

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

// Flow that passes on only the headset events of the upstream flow
class HeadsetStateFlow(
    private val upstream: Flow<Any?>
) : Flow<Any?> {
    /**
     * Every value reaching the collector is a HeadsetStateChangedEvent, though typed Any?.
     */
    override suspend fun collect(collector: FlowCollector<Any?>) {
        // Filters headset events from the upstream flow
        upstream.collect(HeadsetStateFilterCollector(collector))
    }
}
