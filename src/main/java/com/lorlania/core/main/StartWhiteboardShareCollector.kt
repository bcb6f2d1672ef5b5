/*
 * Turns whiteboard-share Resource values into Result values for a downstream collector and logs
 * each outcome under the JMClientNetwork tag. Loading is skipped and no event is raised.
 */
package com.lorlania.core.main

import com.lorlania.core.log.Logger
import com.lorlania.core.network.Resource
import com.lorlania.core.network.WhiteboardModel
import kotlinx.coroutines.flow.FlowCollector

internal class StartWhiteboardShareCollector(
    private val collector: FlowCollector<Any>
) : FlowCollector<Resource<WhiteboardModel>> {
    override suspend fun emit(value: Resource<WhiteboardModel>) {
        when (value) {
            Resource.Loading -> {}
            is Resource.Success -> {
                // The logged text is whatever the model's toString returns.
                Logger.info("JMClientNetwork", value.data.toString())
                collector.emit(Result.success(value.data))
            }
            is Resource.Error -> {
                Logger.info("JMClientNetwork", value.error.message)
                collector.emit(Result.failure<WhiteboardModel>(value.error))
            }
        }
    }
}
