/*
 * Converts the Resource from stopping a whiteboard share, typed as a ScreenShareResponse, into
 * Result values for a downstream collector. Success and error are both logged under the
 * JMClientNetwork tag, and Loading is ignored.
 */
package com.lorlania.core.main

import com.lorlania.core.log.Logger
import com.lorlania.core.network.Resource
import com.lorlania.core.network.api.screenshare.model.ScreenShareResponse
import kotlinx.coroutines.flow.FlowCollector

internal class StopWhiteboardShareCollector(private val collector: FlowCollector<Any>) :
    FlowCollector<Resource<ScreenShareResponse>> {
    override suspend fun emit(value: Resource<ScreenShareResponse>) {
        when (value) {
            Resource.Loading -> {}
            is Resource.Success -> {
                Logger.info("JMClientNetwork", "${value.data}")
                collector.emit(Result.success(value.data))
            }
            is Resource.Error -> {
                // Only the error message is logged, not the stack trace; the full error travels on
                // in the failure Result.
                Logger.info("JMClientNetwork", value.error.message)
                collector.emit(Result.failure<ScreenShareResponse>(value.error))
            }
        }
    }
}
