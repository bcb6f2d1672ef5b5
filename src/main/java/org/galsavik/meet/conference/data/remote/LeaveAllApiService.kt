package org.galsavik.meet.conference.data.remote

import retrofit2.http.Body
import retrofit2.http.POST


import org.galsavik.meet.conference.data.remote.entity.LeaveAllRequestBody
import org.galsavik.meet.conference.model.LeaveAllModel

/**
 * Logged-in and guest users share one body type and one response model but hit different paths.
 */
interface LeaveAllApiService {
    @POST("/api/leaveall")
    suspend fun fetchLeaveAllStatusForLoggedInUser(@Body leaveAllPayload: LeaveAllRequestBody): LeaveAllModel

    @POST("/api/leaveall/guest")
    suspend fun fetchLeaveAllStatusForGuestUser(@Body leaveAllPayload: LeaveAllRequestBody): LeaveAllModel

}
