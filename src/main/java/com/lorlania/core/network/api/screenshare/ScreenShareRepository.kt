package com.lorlania.core.network.api.screenshare

import bg.CallStateFlow
import com.lorlania.core.network.api.screenshare.model.ScreenShareRequest

/**
 * Suspend calls for screen share and whiteboard sharing.
 */
interface ScreenShareRepository {
    suspend fun screenShare(requestBody: ScreenShareRequest): CallStateFlow

    suspend fun getWhiteboardParticipant(lorlaNiaID: String): CallStateFlow

    /**
     * Takes the room id plus whiteboard and participant names; none of them may be null.
     */
    suspend fun startWhiteBoardSharing(lorlaniaId: String, participantUri: String, historyId: String): CallStateFlow
}
