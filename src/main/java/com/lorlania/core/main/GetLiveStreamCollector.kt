/*
 * Forwards a live stream list fetch as a Result and drops Loading. A success passes the list
 * through unchanged, and an error becomes a failure. No events are raised and nothing is logged.
 */
package com.lorlania.core.main

import com.lorlania.core.network.Resource
import com.lorlania.core.network.api.livestreaming.model.StreamResponse
import java.util.ArrayList
import kotlinx.coroutines.flow.FlowCollector

private class GetLiveStreamCollector(
    private val collector: FlowCollector<Result<Any>>
) : FlowCollector<Resource<ArrayList<StreamResponse>>> {

    override suspend fun emit(value: Resource<ArrayList<StreamResponse>>) {
        when (value) {
            Resource.Loading -> {}
            is Resource.Success -> {
                // An empty list is still emitted as a success.
                collector.emit(
                    Result.success(value.data)
                )
            }
            is Resource.Error -> {
                collector.emit(Result.failure(value.error))
            }
        }
    }
}
