package org.galsavik.meet.participants.data.source.remote

import retrofit2.http.Body
import retrofit2.http.POST
import retrofit2.http.PUT
import retrofit2.http.Query


import okhttp3.RequestBody
import okhttp3.ResponseBody

import org.galsavik.meet.network.models.AdmitRejectParticipantRequestBody
import org.galsavik.meet.network.models.GetRoomParticipantsResponse
import org.galsavik.meet.network.models.ParticipantTypeChangeRequestBody
import org.galsavik.meet.participants.data.model.ParticipantTypeResponse
import org.galsavik.meet.participants.data.source.dto.FetchParticipantsRequestBody
import org.galsavik.meet.participants.data.source.dto.ParticipantConnectionStatusRequestBody
import org.galsavik.meet.schedule.model.MeetingPreferenceRequest

/**
 * Logged-in and guest operations come in pairs. They share a request body type and differ only by
 * the "/guest" path suffix.
 */
interface ParticipantApiService {
    @POST("/api/roomconnectionstatus")
    suspend fun updateConnectionStatusForLoggedInUser(@Body body: ParticipantConnectionStatusRequestBody): ResponseBody

    @POST("/api/roomconnectionstatus/guest")
    suspend fun updateConnectionStatusForGuestUser(@Body body: ParticipantConnectionStatusRequestBody): ResponseBody

    @POST("/api/roomconnectionstatus/get")
    suspend fun fetchParticipantsForLoggedInUser(@Body request: FetchParticipantsRequestBody): GetRoomParticipantsResponse

    @POST("/api/roomconnectionstatus/get/guest")
    suspend fun fetchParticipantsForGuestUser(@Body request: FetchParticipantsRequestBody): GetRoomParticipantsResponse

    /**
     * The only method here using PUT instead of POST. It takes a raw RequestBody rather than a
     * typed body, so the caller must serialize preferences itself. lorlaniaId travels as its own
     * annotated parameter, separate from the body.
     */
    @PUT("/api/user/meetingpreferences")
    suspend fun updateParticipantsSettingPreferences(@Query("lorlaniaId") lorlaniaId: String, @Body body: RequestBody): MeetingPreferenceRequest

    /**
     * Admit and reject share AdmitRejectParticipantRequestBody. Only the path tells them apart.
     */
    @POST("/api/shorturl/waitingroom/accept")
    suspend fun admitWaitingParticipants(@Body body: AdmitRejectParticipantRequestBody): ResponseBody

    @POST("/api/shorturl/waitingroom/reject")
    suspend fun rejectWaitingParticipants(@Body body: AdmitRejectParticipantRequestBody): ResponseBody

    /**
     * Unlike the other posts on this path prefix, this one reads the reply as
     * ParticipantTypeResponse rather than a raw ResponseBody.
     */
    @POST("/api/roomconnectionstatus/control/participantType")
    suspend fun notifyParticipantTypeChanged(@Body body: ParticipantTypeChangeRequestBody): ParticipantTypeResponse

}
