/*
 * Describes the meeting REST endpoints for Retrofit, which builds each HTTP request from the
 * method's verb, path, query, header and body annotations. Each method is a suspend function in
 * Java form. The trailing Continuation receives the decoded response body, and Retrofit reports
 * non-2xx responses by throwing HttpException. Several methods share one endpoint and differ only
 * in the query parameters they send, and two take the whole request path from the caller.
 */
package org.galsavik.meet.meeting.data.source.remote;

import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.Header;
import retrofit2.http.POST;
import retrofit2.http.Path;
import retrofit2.http.Query;

import kotlin.coroutines.Continuation;

import java.util.List;

import okhttp3.RequestBody;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;
import org.galsavik.meet.conference.model.ConferenceHistoryModel;
import org.galsavik.meet.dashboard.view.activity.model.GetConferenceHistoryResponse;
import org.galsavik.meet.meeting.data.source.remote.entity.DashboardMeetingsResponse;
import org.galsavik.meet.meeting.data.source.remote.entity.OfficialMeetingDetails;
import org.galsavik.meet.meeting.model.AddToLorlaNia;
import org.galsavik.meet.meeting.model.DashboardMeetings;
import org.galsavik.meet.meeting.model.DecodeShortUrlRequest;
import org.galsavik.meet.meeting.model.GuestLoginResponse;
import org.galsavik.meet.meeting.model.MeetingInviteResponse;
import org.galsavik.meet.meeting.model.SessionResponse;
import org.galsavik.meet.meeting.model.WebinarRequest;
import org.galsavik.meet.meeting.model.WebinarResponse;
import org.galsavik.meet.schedule.model.DecodeShortUrlResponse;
import org.galsavik.meet.schedule.model.MeetingDetails;
import org.galsavik.meet.schedule.model.ResponseModel;
import org.galsavik.meet.schedule.model.UpcomingDao;

public interface MeetingApiService {
    /**
     * Retrofit percent-encodes path values, so a meeting id with special characters is still sent
     * as one path segment.
     */
    @GET("/api/meeting/meetingDetails/{meetingId}")
    Object getMeetingDetails(@Path("meetingId") @NotNull String meetingId, @NotNull Continuation<? super List<MeetingDetails>> continuation);

    @GET("/api/sessions/{meetingId}/sessionsDetails")
    Object getGuestSessionDetails(@Path("meetingId") @NotNull String meetingId, @NotNull Continuation<? super SessionResponse> continuation);

    @GET("/api/sessions/{meetingId}")
    Object getSessionDetails(@Path("meetingId") @NotNull String meetingId, @NotNull Continuation<? super SessionResponse> continuation);

    @POST("/api/meeting/details")
    public Object getOfficialMeetingDetails(@Body @NotNull AddToLorlaNia payload,
                                             @NotNull Continuation<? super OfficialMeetingDetails> continuation);

    /**
     * With encoded = true the date text is sent exactly as given, so the caller must already have
     * percent-encoded any reserved character such as a plus sign.
     */
    @GET("/api/dashboardmeetings")
    Object getDashboardMeetings(@Query(value = "date", encoded = true) @NotNull String date, @NotNull Continuation<? super DashboardMeetingsResponse> continuation);

    @GET("/api/dashboardmeetings/v1")
    Object getDashboardMeetingsList(@Query(value = "date", encoded = true) @NotNull String date, @NotNull Continuation<? super DashboardMeetings> continuation);

    @GET("/api/meetingInvite/joinHash/{hash}")
    public Object joinEventWithHashCode(@Path("hash") @NotNull String hashCode,
                                        @NotNull Continuation<? super MeetingInviteResponse> continuation);

    /**
     * Shares its path with getPastMeetings; this variant sends only from and to, with no past
     * parameter.
     */
    @GET("/api/meeting/{userId}")
    Object getUpcomingMeetings(@Path("userId") @NotNull String userId,
                               @Query("from") @NotNull String fromDate, @Query("to") @NotNull String toDate,
                               @NotNull Continuation<? super UpcomingDao> continuation);

    @GET("/api/meeting/{userId}")
    Object getPastMeetings(@Path("userId") @NotNull String userId,
                               @Query("past") boolean past, @Query("from") @NotNull String fromDate,
                               @Query("to") @NotNull String toDate,
                               @NotNull Continuation<? super UpcomingDao> continuation);

    /**
     * The caller supplies the whole relative path, and encoded = true keeps its slashes as
     * written. blockWaitingRoomSocket is always sent, while a null breakoutPoll leaves the
     * breakoutpoll query out.
     */
    @POST("{url}")
    Object getRoomDetails(@Path(value = "url", encoded = true) @NotNull String url, @Body @NotNull RequestBody requestBody, @Query("blockWaitingRoomSocket") boolean blockWaitingRoomSocket, @Query("breakoutpoll") @Nullable Boolean breakoutPoll, @NotNull Continuation<? super DecodeShortUrlResponse> continuation);


    @POST("/api/roomconnectionstatus/login")
    Object guestLogin(@Body @Nullable RequestBody requestBody, @NotNull Continuation<? super GuestLoginResponse> continuation);

    /**
     * Shares /api/calls with getConferenceHistory; this form sends limit and date and expects a
     * bare list instead of the paged history response.
     */
    @GET("/api/calls")
    Object getRecentCalls(@Query("limit") int limit, @Query("date") @NotNull String date, @NotNull Continuation<? super List<ConferenceHistoryModel>> continuation);

    /**
     * offset and limit are primitives and are always sent; a null type is omitted, so the request
     * then carries no type parameter.
     */
    @GET("/api/calls")
    Object getConferenceHistory(@Query("offset") int offset, @Query("limit") int limit, @Query("type") @Nullable String type, @NotNull Continuation<? super GetConferenceHistoryResponse> continuation);


    @GET("/api/calls/{historyId}")
    Object getActiveCallsRoomDetail(@Path(value = "historyId") @Nullable String historyId, @NotNull Continuation<? super ConferenceHistoryModel> continuation);

    @POST("/api/meeting/isWebinar")
    Object isMeetingWebinar(@Body @NotNull WebinarRequest payload, @NotNull Continuation<? super WebinarResponse> continuation);

    /**
     * Posts the same AddToLorlaNia payload type that getOfficialMeetingDetails sends, but to a
     * short-url route.
     */
    @POST("/api/shorturl/addtojiomeet")
    public Object addUserToMeeting(@Body @NotNull AddToLorlaNia payload,
                                   @NotNull Continuation<? super ResponseModel> continuation);


    /**
     * The captcha id and text travel as the captcha-id and captcha-text headers, and Retrofit
     * leaves out any header whose value is null. As in getRoomDetails, the caller supplies the
     * path and it is not re-encoded.
     */
    @POST("{url}")
    Object getRoomDetailsWithCaptcha(@Header("captcha-id") @Nullable String captchaId, @Header("captcha-text") @Nullable String captchaText, @Path(value = "url", encoded = true) @Nullable String url, @Body @NotNull RequestBody requestBody, @NotNull Continuation<? super DecodeShortUrlResponse> continuation);

    /**
     * Uses a fixed host route with a typed body; breakoutpoll is a primitive here, so it is always
     * sent.
     */
    @POST("/api/shorturl/roomdetails/host")
    Object getRoomDetailsForLoggedInUser(@Body @NotNull DecodeShortUrlRequest decodeShortUrlRequest, @Query("breakoutpoll") boolean breakoutPoll, @NotNull Continuation<? super DecodeShortUrlResponse> continuation);

    /**
     * Uses the same hash-in-path form as joinEventWithHashCode, under a verify route.
     */
    @GET("/api/meetingInvite/verifyhash/{hash}")
    Object verifyHashCodeOfEvent(@Path("hash") @NotNull String hashCode, @NotNull Continuation<? super MeetingInviteResponse> continuation);

}
