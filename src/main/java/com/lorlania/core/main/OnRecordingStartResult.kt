/*
 * Handles the result of a start-recording request. On success it passes the local participant and
 * the current room to onHostStartRecording. On failure it raises OnFailToStartRecording and
 * reports FailToStartRecording, both with the exception message, which may be null.
 */
package com.lorlania.core.main

import com.lorlania.core.log.CoreSDKErrorType
import com.lorlania.core.main.event.OnFailToStartRecording

suspend fun JMClient.onRecordingStartResult(result: Result<Any?>) {
    if (result.isSuccess) {
        participantController.onHostStartRecording(
            getLocalParticipant(currentRoom), currentRoom
        )
    } else {
        jmClientEvent.invokeEvent(OnFailToStartRecording(result.exceptionOrNull()?.message))
        invokeCoreSDKError(
            CoreSDKErrorType.FailToStartRecording, result.exceptionOrNull()?.message
        )
    }
}
