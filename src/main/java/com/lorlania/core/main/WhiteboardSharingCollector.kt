/*
 * Handles the result of starting whiteboard sharing, and a failure is reported with nothing else
 * changed. On success, it runs the host screen-share handling for the local participant. It then
 * publishes a status event with the response and the local participant's name and uid. Finally it
 * marks the room as whiteboard-shared by the local user and logs this.
 */
package com.lorlania.core.main

import com.lorlania.core.log.CoreSDKErrorType
import com.lorlania.core.log.Logger
import com.lorlania.core.main.event.OnWhiteBoardStatusUpdate
import com.lorlania.core.main.models.WhiteBoardSharingParticipant
import com.lorlania.core.network.WhiteboardModel
import kotlinx.coroutines.flow.FlowCollector

internal class WhiteboardSharingCollector<T>(
    private val client: JMClient,
) : FlowCollector<Result<T>> {
    override suspend fun emit(value: Result<T>) {
        if (value.isFailure) {
            client.invokeCoreSDKError(
                CoreSDKErrorType.FailToStartWhiteBoard,
                value.exceptionOrNull()?.message,
            )
            return
        }

        // A success that holds null gives a null model in the event instead of an error.
        val shareResponse = value.getOrNull() as WhiteboardModel?
        client.participantController.onHostStartScreenShare(client.currentRoom.getLocalParticipant(), client.currentRoom)
        with(client.currentRoom.getLocalParticipant()) {
            client.jmClientEvent.invokeEvent(OnWhiteBoardStatusUpdate(true, shareResponse, WhiteBoardSharingParticipant(displayName, uid)))
        }

        client.currentRoom.isWhiteboardShared = true
        client.currentRoom.isLocalUserSharedWhiteboard = true

        Logger.info("JMClient", "Whiteboard sharing started")
    }
}
