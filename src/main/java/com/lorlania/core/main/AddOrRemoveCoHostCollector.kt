/*
 * Adapts the network Resource stream for the co-host add or remove call into a Result<Boolean>
 * stream, passing each outcome to the wrapped collector.
 */
package com.lorlania.core.main

import com.lorlania.core.log.Logger
import com.lorlania.core.network.Resource
import com.lorlania.core.network.api.hostcontroller.model.AddRemoveCoHostResponse
import kotlinx.coroutines.flow.FlowCollector

internal class AddOrRemoveCoHostCollector(
    private val collector: FlowCollector<Result<Boolean>>
) : FlowCollector<Resource<AddRemoveCoHostResponse>> {
    override suspend fun emit(value: Resource<AddRemoveCoHostResponse>) {
        // Any other Resource variant is dropped, so the downstream collector gets nothing for it.
        when (value) {
            is Resource.Error -> {
                Logger.error("JMClientNetwork", "Failed to addOrRemoveCoHost : ${value.error.stackTraceToString()}")
                collector.emit(Result.failure(value.error))
            }
            is Resource.Success -> {
                // The response body is discarded, and success is reported only as true.
                collector.emit(Result.success(true))
            }
            else -> {}
        }
    }
}
