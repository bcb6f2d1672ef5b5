package com.lorlania.core.network.api.screenshare

import bg.CallStateFlow
import com.lorlania.core.network.api.screenshare.model.ScreenShareRequest

/**
 * Suspend functions seen from Java. The Object return is either COROUTINE_SUSPENDED or the result.
 */
interface ScreenShareRepository {
    suspend fun screenShare(requestBody: ScreenShareRequest): CallStateFlow

    suspend fun getWhiteboardParticipant(lorlaNiaID: String): CallStateFlow

    /**
     * Takes the room id plus whiteboard and participant names; none of them may be null.
     */
    suspend fun startWhiteBoardSharing(lorlaniaId: String, participantUri: String, historyId: String): CallStateFlow
}
