package com.lorlania.core.main

import com.lorlania.core.network.Resource
import com.lorlania.core.network.api.participants.model.RoomDetailsWithPinResponse
import kotlinx.coroutines.flow.FlowCollector

/**
 * Hands each emission of the waiting-room poll on to the outer collector: a poll error as a
 * failure, anything else as a success. Admission itself is published by the poll as an event.
 */
internal class WaitingRoomCollector(
    private val collector: FlowCollector<Any>
) : FlowCollector<Any> {
    override suspend fun emit(value: Any) {
        if (value is Resource.Error) {
            collector.emit(Result.failure<RoomDetailsWithPinResponse>(value.error))
        } else {
            collector.emit(Result.success(value))
        }
    }
}
