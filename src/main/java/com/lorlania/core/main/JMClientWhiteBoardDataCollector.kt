/*
 * Turns a Result carrying whiteboard data into client state. On failure it reports a core SDK
 * error and stops. On success it builds the sharing participant from the host info, sends a
 * started OnWhiteBoardStatusUpdate event with that data and marks the current room as
 * whiteboard-shared.
 */
package com.lorlania.core.main

import com.lorlania.core.log.CoreSDKErrorType
import com.lorlania.core.log.Logger
import com.lorlania.core.main.event.OnWhiteBoardStatusUpdate
import com.lorlania.core.main.models.WhiteBoardSharingParticipant
import com.lorlania.core.network.WhiteboardModel
import kotlinx.coroutines.flow.FlowCollector

/**
 * Whiteboard data collector
 *
 * @property client A reference to the JMClient
 */
internal class JMClientWhiteBoardDataCollector<T> constructor(
    private val client: JMClient
) : FlowCollector<T> {
    override suspend fun emit(value: T) {
        value as Result<WhiteboardModel>
        value.onFailure {
            client.invokeCoreSDKError(
                CoreSDKErrorType.FailToGetWhiteBoardAPIData,
                value.exceptionOrNull()?.message
            )
            // Returning here skips the status event and leaves isWhiteboardShared unchanged.
            return
        }

        value.getOrNull().let { whiteBoardData ->
            val sessionId = whiteBoardData?.hostInfo?.name ?: ""
            // The host name becomes the session id and the host _id becomes the peer id; if the
            // data, host info or either field is null, that value falls back to an empty string.
            val peerId = whiteBoardData?.hostInfo?._id ?: ""
            val whiteBoardSharingParticipant = WhiteBoardSharingParticipant(sessionId, peerId)
            client.jmClientEvent.invokeEvent(
                OnWhiteBoardStatusUpdate(
                    isStarted = true, whiteboardModel = whiteBoardData, sharingParticipant = whiteBoardSharingParticipant
                )
            )
            client.currentRoom.isWhiteboardShared = true

            Logger.info("JMClient", "Whiteboard data loaded")
        }
    }
}
