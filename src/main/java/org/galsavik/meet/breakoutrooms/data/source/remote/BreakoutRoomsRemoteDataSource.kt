/*
 * Remote source for breakout-room actions. leaveBreakoutRoom packs four arguments into a request
 * body and calls the service through getResult with the application context. It then maps the
 * outcome onto the shared Result type.
 */
package org.galsavik.meet.breakoutrooms.data.source.remote

import android.content.Context

import org.galsavik.meet.breakoutrooms.data.source.BreakoutRoomsDataSource
import org.galsavik.meet.breakoutrooms.data.source.remote.models.LeaveBreakOutRoomResponse
import org.galsavik.meet.breakoutrooms.data.source.remote.models.LeaveBreakoutRoomRequest
import org.galsavik.meet.breakoutrooms.data.source.remote.service.BreakoutRoomsService
import org.galsavik.meet.network.data.Result

class BreakoutRoomsRemoteDataSource(
    private val applicationContext: Context,
    private val breakoutRoomsService: BreakoutRoomsService,

) : BreakoutRoomsDataSource
{

    override suspend fun leaveBreakoutRoom(
        historyId: String,
        breakoutRoomId: String,
        requestArg1: String,
        requestArg2: String,
        requestArg3: String,
        requestArg4: String
    ): Result<LeaveBreakOutRoomResponse> {
        // The four arguments go into the request in the order they are received.
        val request = LeaveBreakoutRoomRequest(requestArg1, requestArg2, requestArg3, requestArg4)
        // Success is rewrapped with the same data, Failure is returned as is, and any other Result
        // variant becomes Loading.
        return when (val result = getResult(applicationContext) {
            breakoutRoomsService.leaveBreakoutRoom(historyId, breakoutRoomId, request)
        }) {
            is Result.Success -> {
                Result.Success(result.data)
            }

            is Result.Failure -> {
                result
            }

            else -> Result.Loading
        }
    }
}
