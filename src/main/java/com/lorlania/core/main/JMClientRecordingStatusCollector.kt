/*
 * Ignores the content of each emitted value and always forwards Result.success(true) to the
 * downstream collector instead.
 */
package com.lorlania.core.main

import kotlinx.coroutines.flow.FlowCollector

/**
 * Recording status collector
 */
internal class JMClientRecordingStatusCollector<T>(
    private val downstream: FlowCollector<Any>
) : FlowCollector<T> {
    override suspend fun emit(value: T) {
        downstream.emit(Result.success(true))
    }
}
