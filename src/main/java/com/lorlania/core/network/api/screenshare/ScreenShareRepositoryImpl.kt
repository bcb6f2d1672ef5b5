/*
 * Turns screen-share and whiteboard operations into service calls. Each call is passed as a lambda
 * to NetworkCall.sendRequest and comes back as a Flow of Resource. The whiteboard lookup and
 * whiteboard start both yield WhiteboardModel, while screen sharing yields ScreenShareResponse.
 */
package com.lorlania.core.network.api.screenshare

import com.lorlania.core.network.Resource
import kotlinx.coroutines.flow.Flow
import com.lorlania.core.network.NetworkCall
import com.lorlania.core.network.StartWhiteboardBody
import com.lorlania.core.network.api.screenshare.model.ScreenShareRequest
import com.lorlania.core.utils.BaseUrl

class ScreenShareRepositoryImpl(
    private val networkCall: NetworkCall,
    private val screenShareControlApiService: ScreenShareControlApiService
) : ScreenShareRepository {

    /**
     * Passes the id straight to the service, with no extra parameters and no change to the result.
     */
    override suspend fun getWhiteboardParticipant(lorlaNiaID: String): Flow<Resource<com.lorlania.core.network.WhiteboardModel>> {
        return networkCall.sendRequest(
            { screenShareControlApiService.getWhiteBoardParticipant(lorlaNiaID) }
        )
    }

    override suspend fun screenShare(requestBody: ScreenShareRequest): Flow<Resource<com.lorlania.core.network.api.screenshare.model.ScreenShareResponse>> {
        return networkCall.sendRequest(
            {
                // Unlike the other calls, this one passes its target URL explicitly, built by
                // BaseUrl from the ScreenShare endpoint, together with the request body.
                screenShareControlApiService.screenShare(
                    BaseUrl.getEndPointUrl(
                        BaseUrl.EndPoints.ScreenShare
                    ),
                    requestBody
                )
            }
        )
    }

    override suspend fun startWhiteBoardSharing(
        lorlaniaId: String,
        participantUri: String,
        historyId: String
    ): Flow<Resource<com.lorlania.core.network.WhiteboardModel>> {
        return networkCall.sendRequest(
            {
                // The guest variant is always used here; participantUri and historyId go into
                // StartWhiteboardBody while lorlaniaId is passed separately.
                screenShareControlApiService.startWhiteboardSharingAsGuest(
                    lorlaniaId,
                    StartWhiteboardBody(participantUri, historyId)
                )
            }
        )
    }
}
