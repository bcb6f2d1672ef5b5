/*
 * Reacts to the result of stopping the local screen share. A failure sends
 * ScreenShareStopErrorEvent and reports FailToStopScreenShare, and it leaves
 * isCurrentUserSharingScreen unchanged. A success raises LocalScreenShareStop(true), clears the
 * room's sharing flag and then sends ScreenShareStopEvent.
 */
package com.lorlania.core.main

import com.lorlania.core.log.CoreSDKErrorType
import com.lorlania.core.main.event.LocalScreenShareStop
import com.lorlania.core.main.event.OnScreenShareEventsMessages
import com.lorlania.core.main.models.ScreenShareStopErrorEvent
import com.lorlania.core.main.models.ScreenShareStopEvent
import kotlinx.coroutines.flow.FlowCollector

class ObserveScreenSharedFlowEventCollector(private val client: JMClient) :
    FlowCollector<Result<Any?>> {
    override suspend fun emit(eventResult: Result<Any?>) {
        if (eventResult.isFailure) {
            client.jmClientEvent.invokeEvent(OnScreenShareEventsMessages(eventMessage = ScreenShareStopErrorEvent))
            client.invokeCoreSDKError(
                CoreSDKErrorType.FailToStopScreenShare,
                eventResult.exceptionOrNull()?.message
            )
        } else {
            client.jmClientEvent.invokeEvent(LocalScreenShareStop(true))
            // The flag is cleared between the two events, so listeners of ScreenShareStopEvent see
            // a room that is no longer marked as sharing.
            client.currentRoom.isCurrentUserSharingScreen = false
            client.jmClientEvent.invokeEvent(OnScreenShareEventsMessages(eventMessage = ScreenShareStopEvent))
        }
    }
}
