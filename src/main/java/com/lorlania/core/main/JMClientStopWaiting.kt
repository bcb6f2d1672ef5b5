/*
 * Turns the outcome of a stop-waiting-room request into client notifications: success emits a
 * STOP_WAITING_ROOM_REQUEST waiting-room event, and failure reports a FailToStopWaitingRoom SDK
 * error and logs the exception message.
 */
package com.lorlania.core.main

import com.lorlania.core.event.WaitingRoomEvent
import com.lorlania.core.event.WaitingRoomEventType
import com.lorlania.core.log.CoreSDKErrorType
import com.lorlania.core.log.Logger
import com.lorlania.core.main.event.OnWaitingRoomEvents

/**
 * Handles the result of a stop waiting room request.
 * @param result result of the request
 */
private suspend fun JMClient.stopWaitingRoom(result: Result<Any?>) {
    if (result.isSuccess) {
        jmClientEvent.invokeEvent(
            OnWaitingRoomEvents(
                WaitingRoomEvent(WaitingRoomEventType.STOP_WAITING_ROOM_REQUEST)
            )
        )
    } else {
        // The message may be null when the failure's exception has no message; it is passed on
        // unchanged.
        invokeCoreSDKError(
            CoreSDKErrorType.FailToStopWaitingRoom,
            result.exceptionOrNull()?.message
        )
        Logger.error(
            "Waiting Room",
            "Waiting Room stop request failed with error${result.exceptionOrNull()?.message}"
        )
    }
}
