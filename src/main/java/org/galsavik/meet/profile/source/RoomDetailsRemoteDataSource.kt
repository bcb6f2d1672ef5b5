/*
 * Fetches room details over the network by passing each call to the API service inside getResult
 * with the application context. Two of the three calls choose a logged-in or anonymous endpoint
 * from the isLoggedIn flag. Arguments are forwarded unchanged.
 */
package org.galsavik.meet.profile.source

import android.content.Context
import org.galsavik.meet.meeting.model.DynamicRoomDetailsRequest
import org.galsavik.meet.network.data.source.remote.RemoteDataSource
import org.galsavik.meet.schedule.model.RoomDetailsRequest

class RoomDetailsRemoteDataSource constructor(
    private val applicationContext: Context, internal val roomDetailsApiService: RoomDetailsApiService
) : RoomDetailsDataSource, RemoteDataSource {

    /**
     * The dynamic request uses one endpoint, with no login branch.
     */
    override suspend fun getRoomDetails(request: DynamicRoomDetailsRequest) = getResult(applicationContext) {
        roomDetailsApiService.getRoomDetails(
            request
        )
    }

    override suspend fun getRoomDetailsWithCaptcha(
        captchaId: String, captchaText: String, request: RoomDetailsRequest, isLoggedIn: Boolean
    ) = getResult(applicationContext) {
        // A true isLoggedIn sends the captcha to the logged-in endpoint, otherwise to the
        // anonymous one.
        if (isLoggedIn) roomDetailsApiService.getRoomDetailsWithCaptchaLoggedIn(
            captchaId,
            captchaText,
            request
        )
        else roomDetailsApiService.getRoomDetailsWithCaptcha(
            captchaId,
            captchaText,
            request
        )

    }

    override suspend fun getRoomDetails(
        request: RoomDetailsRequest, isBRPolling: Boolean, blockwaitingroomsocket: Boolean, roomID: String, isLoggedIn: Boolean
    ) = getResult(applicationContext) {
        // The logged-in split works the same as in the captcha call, forwarding both flags and the
        // room id.
        if (isLoggedIn) roomDetailsApiService.getRoomDetailsLoggedIn(
            request,
            isBRPolling,
            blockwaitingroomsocket,
            roomID
        )
        else roomDetailsApiService.getRoomDetails(
            request,
            isBRPolling,
            blockwaitingroomsocket,
            roomID
        )

    }
}
