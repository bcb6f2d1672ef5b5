/*
 * Passes a whiteboard request's outcome to a downstream collector as a Result. It logs the data or
 * the error message at info level and ignores loading.
 */
package com.lorlania.core.main

import com.lorlania.core.log.Logger
import com.lorlania.core.network.Resource
import com.lorlania.core.network.WhiteboardModel
import kotlinx.coroutines.flow.FlowCollector

internal class WhiteboardParticipantCollector(
    private val collector: FlowCollector<Any>
) : FlowCollector<Resource<WhiteboardModel>> {
    override suspend fun emit(resource: Resource<WhiteboardModel>) {
        when (resource) {
            Resource.Loading -> {}
            is Resource.Success -> {
                Logger.info("JMClientNetwork", resource.data.toString())
                // The success data goes downstream as it is, with no null check.
                collector.emit(Result.success(resource.data))
            }

            is Resource.Error -> {
                Logger.info("JMClientNetwork", resource.error.message)
                collector.emit(Result.failure<WhiteboardModel>(resource.error))
            }
        }
    }
}
