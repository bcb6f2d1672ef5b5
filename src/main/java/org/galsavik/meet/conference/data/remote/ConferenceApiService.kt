package org.galsavik.meet.conference.data.remote

import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Query


import org.galsavik.meet.dashboard.view.activity.model.GetConferenceHistoryResponse
import org.galsavik.meet.dashboard.view.activity.model.UpdateFeatureVBReq
import org.galsavik.meet.profile.model.SuccessResponse

interface ConferenceApiService {
    /**
     * Paged call history. offset and limit are always sent, and type is a required filter string
     * passed as given.
     */
    @GET("/api/calls")
    suspend fun getConferenceHistory(@Query("offset") offset: Int, @Query("limit") limit: Int, @Query("type") type: String): GetConferenceHistoryResponse

    /**
     * The response model comes from the profile package, not the webinar one used by chat.
     */
    @POST("/api/user/updatefeaturediscoverability")
    suspend fun updateVbFeature(@Body updateFeatureVBReq: UpdateFeatureVBReq): SuccessResponse

}
