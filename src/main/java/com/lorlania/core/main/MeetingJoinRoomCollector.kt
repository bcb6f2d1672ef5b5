/*
 * On a successful join result, starts the media engine and then signals the room connection. A
 * failed result is ignored and not reported.
 */
package com.lorlania.core.main

import kotlinx.coroutines.flow.FlowCollector

internal class MeetingJoinRoomCollector<T>(
    private val client: JMClient,
    private val roomConnectionSuccess: (Unit) -> Unit,
) : FlowCollector<Result<T>> {
    override suspend fun emit(value: Result<T>) {
        if (value.isSuccess) {
            client.initialiseMediaEngine()
            roomConnectionSuccess(Unit)
        }
    }
}
