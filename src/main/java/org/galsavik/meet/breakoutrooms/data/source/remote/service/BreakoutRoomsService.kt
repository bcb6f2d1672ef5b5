package org.galsavik.meet.breakoutrooms.data.source.remote.service

import retrofit2.http.Body
import retrofit2.http.POST
import retrofit2.http.Path


import org.galsavik.meet.breakoutrooms.data.source.remote.models.LeaveBreakOutRoomResponse
import org.galsavik.meet.breakoutrooms.data.source.remote.models.LeaveBreakoutRoomRequest

interface BreakoutRoomsService {
    /**
     * The {historyId} and {brId} placeholders must match the names given on the parameters. If
     * either side is renamed, the path no longer resolves.
     */
    @POST("/api/calls/{historyId}/breakout/{brId}/leave")
    suspend fun leaveBreakoutRoom(@Path( value = "historyId" ) historyId: String?, @Path( value = "brId" ) breakoutRoomId: String?, @Body request: LeaveBreakoutRoomRequest): LeaveBreakOutRoomResponse

}
