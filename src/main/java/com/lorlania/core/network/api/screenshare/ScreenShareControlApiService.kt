/*
 * Declares Retrofit calls to toggle screen share at a caller-given path and to read or start
 * whiteboard sharing.
 */
package com.lorlania.core.network.api.screenshare

import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Path
interface ScreenShareControlApiService {
    @POST("{url}")
    suspend fun screenShare(@Path(value = "url", encoded = true) url: String, @Body screenShareRequest: com.lorlania.core.network.api.screenshare.model.ScreenShareRequest): com.lorlania.core.network.api.screenshare.model.ScreenShareResponse

    /**
     * This path starts with a slash and resolves from the host root; the next lacks it and
     * resolves under the base path.
     */
    @GET("/api/rooms/{lorlaniaId}/whiteboard")
    suspend fun getWhiteBoardParticipant(@Path("lorlaniaId") lorlaniaId: String): com.lorlania.core.network.WhiteboardModel

    @POST("api/rooms/{lorlaniaId}/whiteboard/startsharing/guest")
    suspend fun startWhiteboardSharingAsGuest(@Path("lorlaniaId") lorlaNiaId: String, @Body whiteboardBody: com.lorlania.core.network.StartWhiteboardBody): com.lorlania.core.network.WhiteboardModel
}
