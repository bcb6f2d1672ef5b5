/*
 * Adapts the calls of MeetingApiService to the MeetingDataSource contract. Each method forwards
 * its arguments to one API call and hands that call to getResult, inherited from RemoteDataSource,
 * together with the application context. It returns whatever Result getResult produces. No state
 * is kept beyond the two constructor values, so the methods can be called in any order. Methods
 * that take a JSONObject first turn it into a JSON request body, and the two room-details methods
 * also pick the endpoint path based on whether the user is logged in.
 */
package org.galsavik.meet.meeting.data.source.remote

import android.content.Context
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.RequestBody.Companion.toRequestBody
import org.galsavik.meet.conference.model.ConferenceHistoryModel
import org.galsavik.meet.dashboard.view.activity.model.GetConferenceHistoryResponse
import org.galsavik.meet.meeting.data.source.MeetingDataSource
import org.galsavik.meet.meeting.data.source.remote.entity.DashboardMeetingsResponse
import org.galsavik.meet.meeting.data.source.remote.entity.OfficialMeetingDetails
import org.galsavik.meet.meeting.model.AddToLorlaNia
import org.galsavik.meet.meeting.model.DashboardMeetings
import org.galsavik.meet.meeting.model.DecodeShortUrlRequest
import org.galsavik.meet.meeting.model.GuestLoginResponse
import org.galsavik.meet.meeting.model.MeetingInviteResponse
import org.galsavik.meet.meeting.model.SessionResponse
import org.galsavik.meet.meeting.model.WebinarRequest
import org.galsavik.meet.meeting.model.WebinarResponse
import org.galsavik.meet.network.data.Result
import org.galsavik.meet.network.data.source.remote.RemoteDataSource
import org.galsavik.meet.schedule.model.DecodeShortUrlResponse
import org.galsavik.meet.schedule.model.MeetingDetails
import org.galsavik.meet.schedule.model.ResponseModel
import org.galsavik.meet.schedule.model.UpcomingDao
import org.json.JSONObject

/**
 * Implements both interfaces: MeetingDataSource defines the overridden methods, and
 * RemoteDataSource supplies the getResult helper that every method here uses.
 */
class MeetingRemoteDataSource(
    private val applicationContext: Context,
    private val apiService: MeetingApiService
) : MeetingDataSource, RemoteDataSource {

    override suspend fun getDashboardMeetings(
        date: String
    ): Result<DashboardMeetingsResponse> {
        // The API call is passed as a trailing lambda, not as its result, so the request runs only
        // when getResult invokes the lambda.
        return getResult(context = applicationContext) {
            apiService.getDashboardMeetings(date)
        }
    }

    override suspend fun getDashboardMeetingsList(
        date: String
    ): Result<DashboardMeetings> {
        return getResult(context = applicationContext) {
            apiService.getDashboardMeetingsList(date)
        }
    }

    /**
     * One meeting ID yields a list of MeetingDetails, passed back without filtering or picking an
     * entry.
     */
    override suspend fun getMeetingDetails(meetingID: String): Result<List<MeetingDetails>> {
        return getResult(context = applicationContext) {
            apiService.getMeetingDetails(meetingID)
        }
    }

    /**
     * The request object and the isBRPolling flag are forwarded unchanged, with no path choice as
     * in getRoomDetails.
     */
    override suspend fun getRoomDetailsForLoggedInUser(
        decodeShortUrlRequest: DecodeShortUrlRequest,
        isBRPolling: Boolean
    ): Result<DecodeShortUrlResponse> {
        return getResult(context = applicationContext) {
            apiService.getRoomDetailsForLoggedInUser(decodeShortUrlRequest, isBRPolling)
        }
    }

    override suspend fun getRoomDetails(
        jsonObject: JSONObject,
        isLoggedInUser: Boolean,
        blockWaitingRoomSocket: Boolean,
        isBRPooling: Boolean?
    ): Result<DecodeShortUrlResponse> {
        // The endpoint is a relative path chosen here rather than in the service: isLoggedInUser =
        // true gives "/api/shorturl/roomdetails/host", and false gives
        // "/api/shorturl/roomdetails".
        val url = if (isLoggedInUser) "/api/shorturl/roomdetails/host" else "/api/shorturl/roomdetails"

        return getResult(context = applicationContext) {
            // JSONObject.toString() yields compact JSON text, which toRequestBody encodes as UTF-8
            // under the declared JSON media type. It is built inside the lambda, so it is produced
            // only when getResult runs the call.
            val requestBody = jsonObject.toString()
                .toRequestBody("application/json; charset=utf-8".toMediaTypeOrNull())
            // isBRPooling is nullable and is passed through as is, so a null here reaches the
            // service unchanged.
            apiService.getRoomDetails(url, requestBody, blockWaitingRoomSocket,isBRPooling)
        }
    }

    override suspend fun getRoomDetailsWithCaptcha(
        captchaId: String,
        captchaText: String,
        jsonObject: JSONObject,
        isLoggedInUser: Boolean
    ): Result<DecodeShortUrlResponse> {
        // Uses the same path rule as getRoomDetails. The captcha id and text travel as separate
        // arguments, not inside the JSON body.
        val url =
            if (isLoggedInUser) "/api/shorturl/roomdetails/host" else "/api/shorturl/roomdetails"
        return getResult(context = applicationContext) {

            val requestBody = jsonObject.toString()
                .toRequestBody("application/json; charset=utf-8".toMediaTypeOrNull())
            apiService.getRoomDetailsWithCaptcha(captchaId, captchaText, url, requestBody)
        }
    }

    override suspend fun addUserToMeeting(addToLorlaNia: AddToLorlaNia): Result<ResponseModel> {
        return getResult(context = applicationContext) {
            apiService.addUserToMeeting(addToLorlaNia)
        }
    }

    /**
     * The from and to strings are forwarded without any format check or parsing in this class.
     */
    override suspend fun getUpcomingMeetings(
        userId: String, from: String, to: String
    ): Result<UpcomingDao> {
        return getResult(context = applicationContext) {
            apiService.getUpcomingMeetings(userId, from, to)
        }
    }

    /**
     * Returns the same UpcomingDao type as getUpcomingMeetings. The past flag is forwarded to the
     * service, not applied as a filter here.
     */
    override suspend fun getPastMeetings(
        userId: String, past: Boolean, from: String, to: String
    ): Result<UpcomingDao> {
        return getResult(context = applicationContext) {
            apiService.getPastMeetings(userId, past, from, to)
        }
    }

    override suspend fun getSessionDetails(meetingID: String): Result<SessionResponse> {
        return getResult(context = applicationContext) {
            apiService.getSessionDetails(meetingID)
        }
    }

    /**
     * The guest variant calls a separate service method but yields the same SessionResponse type
     * as getSessionDetails.
     */
    override suspend fun getGuestSessionDetails(meetingID: String): Result<SessionResponse> {
        return getResult(context = applicationContext) {
            apiService.getGuestSessionDetails(meetingID)
        }
    }

    /**
     * The guest JSON is serialized the same way as the room-details bodies before calling
     * guestLogin.
     */
    override suspend fun getGuestLoginDetail(guestObject: JSONObject): Result<GuestLoginResponse> {
        return getResult(context = applicationContext) {
                val requestBody = guestObject.toString().toRequestBody(
                        "application/json; charset=utf-8".toMediaTypeOrNull()
                    )
                apiService.guestLogin(requestBody)
        }
    }

    override suspend fun getRecentCalls(
        limit: Int,
        date: String
    ): Result<List<ConferenceHistoryModel>> {
        return getResult(context = applicationContext) {
            apiService.getRecentCalls(limit, date)
        }
    }

    override suspend fun getActiveCallRoomDetails(historyId: String): Result<ConferenceHistoryModel> {
        return getResult(context = applicationContext) {
            apiService.getActiveCallsRoomDetail(historyId)
        }
    }

    /**
     * offset and limit are forwarded unchecked for paging, and a null type is passed through as
     * null.
     */
    override suspend fun getConferenceHistory(
        offset: Int,
        limit: Int,
        type: String?
    ): Result<GetConferenceHistoryResponse> {
        return getResult(context= applicationContext){
            apiService.getConferenceHistory(offset, limit, type)
        }
    }

    /**
     * Callers supply only the extension and pin strings; the request model is built inside the
     * lambda.
     */
    override suspend fun getOfficialMeetingDetails(
        extension: String,
        pin: String
    ): Result<OfficialMeetingDetails> {
        return getResult(context = applicationContext) {
            // AddToLorlaNia is reused as the request model here, with only extension and pin set.
            // Its other fields keep whatever defaults the model declares.
            apiService.getOfficialMeetingDetails(
                AddToLorlaNia(
                    extension = extension,
                    pin = pin
                )
            )
        }
    }

    override suspend fun isMeetingWebinar(webinarRequest: WebinarRequest): Result<WebinarResponse> {
        return getResult(context = applicationContext) {
            apiService.isMeetingWebinar(webinarRequest)
        }
    }

    /**
     * This method and joinEventWithHashCode send the same hash to different service calls and
     * share a response type. No order between them is enforced here.
     */
    override suspend fun verifyHashCodeOfEvent(hash: String): Result<MeetingInviteResponse> {
        return getResult(context = applicationContext) {
            apiService.verifyHashCodeOfEvent(hash)
        }
    }

    override suspend fun joinEventWithHashCode(hash: String): Result<MeetingInviteResponse> {
        return getResult(context = applicationContext) {
            apiService.joinEventWithHashCode(hash)
        }
    }

}
