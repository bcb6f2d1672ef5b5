/*
 * Declares Retrofit calls that create, update, delete and list stream destinations and that
 * enable, start and stop streaming for a meeting. Paths lack a leading slash, so they resolve
 * under the base URL's path.
 */
package com.lorlania.core.network.api.livestreaming

import retrofit2.http.Body
import retrofit2.http.DELETE
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.PUT
import retrofit2.http.Path
import com.lorlania.core.network.api.livestreaming.model.CreateLiveStreamRequest
import com.lorlania.core.network.api.livestreaming.model.EnableLiveStreamRequest
import com.lorlania.core.network.api.livestreaming.model.LiveStreamingStartResponse
import com.lorlania.core.network.api.livestreaming.model.StreamResponse
import java.util.ArrayList
import okhttp3.ResponseBody

interface LiveStreamApiService {
    /**
     * Path parameters bind by name, so argument order need not match their order in the path.
     */
    @PUT("api/meeting/livestream/{meetingId}/{livestreamType}")
    suspend fun enableLiveStream(@Path("meetingId") meetingId: String, @Body enableLiveStreamRequest: EnableLiveStreamRequest, @Path("livestreamType") livestreamType: String): ResponseBody

    @POST("api/livestream/create")
    suspend fun createLiveStream(@Body createLiveStreamRequest: CreateLiveStreamRequest): StreamResponse

    /**
     * Update reuses CreateLiveStreamRequest as its body, sent with PUT.
     */
    @PUT("api/livestream/{liveStreamId}")
    suspend fun updateLiveStream(@Path("liveStreamId") liveStreamId: String, @Body createLiveStreamRequest: CreateLiveStreamRequest): StreamResponse

    @DELETE("api/livestream/{liveStreamId}")
    suspend fun deleteLiveStream(@Path("liveStreamId") liveStreamId: String): ResponseBody

    /**
     * Returns java.util.ArrayList, the same type the repository exposes.
     */
    @GET("api/livestream")
    suspend fun getLiveStream(): ArrayList<StreamResponse>

    /**
     * Arguments come as type then meeting id, while the path has meeting id first.
     */
    @POST("api/meeting/livestream/{meetingId}/{livestreamType}/start")
    suspend fun startLiveStream(@Path("livestreamType") livestreamType: String, @Path("meetingId") meetingId: String): LiveStreamingStartResponse

    @POST("api/meeting/livestream/{meetingId}/{livestreamType}/stop")
    suspend fun stopLiveStream(@Path("livestreamType") livestreamType: String, @Path("meetingId") meetingId: String): ResponseBody
}
