/*
 * Forwards a ResponseBody Resource stream to a downstream collector as Result values, wrapping the
 * body on success and the error on failure. Loading emits nothing, and nothing is logged or raised
 * as an event.
 */
package com.lorlania.core.main

import com.lorlania.core.network.Resource
import kotlinx.coroutines.flow.FlowCollector
import okhttp3.ResponseBody

internal class StopWaitingCollector(private val collector: FlowCollector<Any>) :
    FlowCollector<Resource<ResponseBody>> {
    override suspend fun emit(value: Resource<ResponseBody>) {
        when (value) {
            Resource.Loading -> {}
            is Resource.Success -> {
                collector.emit(Result.success(value.data))
            }
            is Resource.Error -> {
                collector.emit(Result.failure<ResponseBody>(value.error))
            }
        }
    }
}
