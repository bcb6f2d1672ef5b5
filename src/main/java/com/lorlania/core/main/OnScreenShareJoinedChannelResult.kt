/*
 * Handles the result of joining the screen-share channel. On success it marks the room as sharing
 * and forwards the result's value, which may be null, to startJoinChannelScreenShare. On failure
 * it sends ScreenShareStartErrorEvent and reports FailToStartScreenShare.
 */
package com.lorlania.core.main

import com.lorlania.core.log.CoreSDKErrorType
import com.lorlania.core.main.event.OnScreenShareEventsMessages
import com.lorlania.core.main.models.ScreenShareStartErrorEvent

suspend fun JMClient.onScreenShareJoinedChannelResult(result: Result<Any?>) {
    if (result.isSuccess) {
        // The flag is set before startJoinChannelScreenShare runs, so the room already reads as
        // sharing during that call.
        currentRoom.isCurrentUserSharingScreen = true
        startJoinChannelScreenShare(result.getOrNull())
    } else {
        jmClientEvent.invokeEvent(OnScreenShareEventsMessages(eventMessage = ScreenShareStartErrorEvent))
        invokeCoreSDKError(
            CoreSDKErrorType.FailToStartScreenShare, result.exceptionOrNull()?.message
        )
    }
}
