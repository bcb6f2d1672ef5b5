package org.galsavik.meet.vcroom.data.source.remote

import retrofit2.http.Body
import retrofit2.http.POST


import okhttp3.ResponseBody

import org.galsavik.meet.vcroom.data.source.remote.dto.InviteVcRequestBody

/**
 * Unlike the data source, this takes a single request body object and yields a raw ResponseBody
 * rather than a Result.
 */
interface VcRoomApiService {
    /**
     * Sends a VC room invite
     *
     * @param body [InviteVcRequestBody]
     */
    @POST("/api/vc/invite")
    suspend fun inviteVc(@Body body: InviteVcRequestBody): ResponseBody

}
