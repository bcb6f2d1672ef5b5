/*
 * Mirrors onRecordingStartResult for stopping. On success it hands the local participant and the
 * current room to onHostStopRecording. On failure it raises OnFailToStopRecording and reports
 * FailToStopRecording with the possibly null exception message.
 */
package com.lorlania.core.main

import com.lorlania.core.log.CoreSDKErrorType
import com.lorlania.core.main.event.OnFailToStopRecording

suspend fun JMClient.onRecordingStopResult(result: Result<Any?>) {
    if (result.isSuccess) {
        participantController.onHostStopRecording(
            getLocalParticipant(currentRoom), currentRoom
        )
    } else {
        jmClientEvent.invokeEvent(OnFailToStopRecording(result.exceptionOrNull()?.message))
        invokeCoreSDKError(
            CoreSDKErrorType.FailToStopRecording, result.exceptionOrNull()?.message
        )
    }
}
