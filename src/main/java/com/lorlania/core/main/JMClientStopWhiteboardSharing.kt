/*
 * Collects the result of a stop-whiteboard request. A failure is reported as a
 * FailToStopWhiteBoard SDK error. On success, the participant controller is told that the local
 * participant stopped sharing, both whiteboard flags on the current room are cleared, and a
 * whiteboard status update that marks sharing as off is emitted.
 */
package com.lorlania.core.main

import com.lorlania.core.log.CoreSDKErrorType
import com.lorlania.core.main.event.OnWhiteBoardStatusUpdate
import com.lorlania.core.main.models.WhiteBoardSharingParticipant
import com.lorlania.core.network.api.screenshare.model.ScreenShareResponse
import kotlinx.coroutines.flow.FlowCollector

private class JMClientStopWhiteboardSharing(private val client: JMClient) : FlowCollector<Result<Any?>> {
    override suspend fun emit(value: Result<Any?>) {
        when {
            value.isFailure -> client.invokeCoreSDKError(
                CoreSDKErrorType.FailToStopWhiteBoard,
                value.exceptionOrNull()?.message
            )

            else -> {
                value.getOrNull() as ScreenShareResponse?
                client.participantController.onHostStopScreenShare(
                    getLocalParticipant(client.currentRoom),
                    client.currentRoom
                )
                // Both flags are reset, so the room state no longer records a whiteboard share,
                // including one by the local user.
                client.currentRoom.isWhiteboardShared = false
                client.currentRoom.isLocalUserSharedWhiteboard = false
                // The update sends false, null and a participant built from two empty strings to
                // signal that sharing has ended.
                val whiteBoardSharingParticipant = WhiteBoardSharingParticipant("", "")
                client.jmClientEvent.invokeEvent(
                    OnWhiteBoardStatusUpdate(
                        false,
                        null,
                        whiteBoardSharingParticipant
                    )
                )
            }
        }
    }
}
