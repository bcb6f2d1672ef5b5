/*
 * Each call returns a flow of Resource; startWhiteBoardSharing takes two plain strings where the
 * service takes a StartWhiteboardBody, so an implementation must build that body.
 */
package com.lorlania.core.network.api.screenshare

import com.lorlania.core.network.Resource
import kotlinx.coroutines.flow.Flow
import com.lorlania.core.network.api.screenshare.model.ScreenShareRequest

/**
 * Suspend calls for screen share and whiteboard sharing.
 */
interface ScreenShareRepository {
    /**
     * Screen share takes a ready ScreenShareRequest and yields ScreenShareResponse.
     */
    suspend fun screenShare(screenShareRequest: ScreenShareRequest): Flow<Resource<com.lorlania.core.network.api.screenshare.model.ScreenShareResponse>>

    suspend fun getWhiteboardParticipant(lorlaNiaID: String): Flow<Resource<com.lorlania.core.network.WhiteboardModel>>

    suspend fun startWhiteBoardSharing(lorlaNiaID: String, participantUri: String, whiteboardSharedBy: String): Flow<Resource<com.lorlania.core.network.WhiteboardModel>>
}
