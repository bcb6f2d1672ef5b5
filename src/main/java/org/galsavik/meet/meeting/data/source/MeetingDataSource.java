/*
 * Declares the data operations behind the meeting features: official and session details,
 * dashboard and scheduled meetings, webinar checks, invite-hash handling, call history, room
 * lookups and guest login. Every method follows the Kotlin suspend convention. It takes its inputs
 * plus a Continuation, and the returned Object is either the finished value or the coroutine
 * suspension marker. Each outcome arrives as a Result wrapping the response type.
 */
package org.galsavik.meet.meeting.data.source;

import kotlin.coroutines.Continuation;

import java.util.List;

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
import org.galsavik.meet.network.data.Result;
import org.galsavik.meet.schedule.model.DecodeShortUrlResponse;
import org.galsavik.meet.schedule.model.MeetingDetails;
import org.galsavik.meet.schedule.model.ResponseModel;
import org.galsavik.meet.schedule.model.UpcomingDao;
import org.json.JSONObject;

public interface MeetingDataSource {

    /**
     * Takes the meeting id and pin as separate strings, unlike the remote service method of the
     * same name, which posts an AddToLorlaNia body.
     */
    Object getOfficialMeetingDetails(@NotNull String meetingId, @NotNull String pin, @NotNull Continuation<? super Result<OfficialMeetingDetails>> continuation);

    Object getSessionDetails(@NotNull String meetingId, @NotNull Continuation<? super Result<SessionResponse>> continuation);

    /**
     * Both this and getSessionDetails take a meeting id and yield a SessionResponse, but the
     * remote service reaches them through different paths.
     */
    Object getGuestSessionDetails(@NotNull String meetingId, @NotNull Continuation<? super Result<SessionResponse>> continuation);

    /**
     * The wildcard Result type lets an implementation hand back any List of MeetingDetails.
     */
    Object getMeetingDetails(@NotNull String meetingId, @NotNull Continuation<? super Result<? extends List<MeetingDetails>>> continuation);

    Object getDashboardMeetings(@NotNull String date, @NotNull Continuation<? super Result<DashboardMeetingsResponse>> continuation);

    /**
     * Takes the same date input as getDashboardMeetings but yields the DashboardMeetings model;
     * the service serves the two from separate endpoints.
     */
    Object getDashboardMeetingsList(@NotNull String date, @NotNull Continuation<? super Result<DashboardMeetings>> continuation);

    Object isMeetingWebinar(@NotNull WebinarRequest payload,
                            @NotNull Continuation<? super Result<WebinarResponse>> continuation);

    Object joinEventWithHashCode(@NotNull String hash,
                                 @NotNull Continuation<? super Result<MeetingInviteResponse>> continuation);

    Object verifyHashCodeOfEvent(@NotNull String hash,
                                 @NotNull Continuation<? super Result<MeetingInviteResponse>> continuation);

    /**
     * callType is nullable, and at the service level a null type is left out of the request's
     * query.
     */
    Object getConferenceHistory(int offset, int limit, @Nullable String callType,
                                @NotNull Continuation<? super Result<GetConferenceHistoryResponse>> continuation);

    Object getActiveCallRoomDetails(@NotNull String sessionId,
                                    @NotNull Continuation<? super Result<ConferenceHistoryModel>> continuation);

    Object getUpcomingMeetings(@NotNull String profileId, @NotNull String from, @NotNull String to,
                               @NotNull Continuation<? super Result<UpcomingDao>> continuation);

    /**
     * Takes the same profile and date range as getUpcomingMeetings plus a past flag; the service
     * sends both to the same path.
     */
    Object getPastMeetings(@NotNull String profileId, boolean past, @NotNull String from, @NotNull String to,
                               @NotNull Continuation<? super Result<UpcomingDao>> continuation);

    /**
     * Here breakoutPoll is a nullable Boolean, unlike the primitive flag in the captcha and
     * logged-in variants, so callers can leave it unset.
     */
    Object getRoomDetails(@NotNull JSONObject dataObj, boolean isLoggedIn, boolean blockWaitingRoomSocket, @Nullable Boolean breakoutPoll, @NotNull Continuation<? super Result<DecodeShortUrlResponse>> continuation);


    Object getGuestLoginDetail(@NotNull JSONObject dataObj,
                               @NotNull Continuation<? super Result<GuestLoginResponse>> continuation);

    /**
     * The remote recent-calls request carries the limit and the date as its query.
     */
    Object getRecentCalls(int limit, @NotNull String customDate, @NotNull Continuation<? super Result<? extends List<ConferenceHistoryModel>>> continuation);

    Object addUserToMeeting(@NotNull AddToLorlaNia payload,
                            @NotNull Continuation<? super Result<ResponseModel>> continuation);

    /**
     * Adds the captcha id and the entered captcha text to the same kind of room lookup.
     */
    Object getRoomDetailsWithCaptcha(@NotNull String captchaId, @NotNull String captchaText, @NotNull JSONObject jsonObject, boolean breakoutPoll, @NotNull Continuation<? super Result<DecodeShortUrlResponse>> continuation);

    /**
     * Signed-in users pass a typed DecodeShortUrlRequest instead of a raw JSONObject.
     */
    Object getRoomDetailsForLoggedInUser(@NotNull DecodeShortUrlRequest decodeShortUrlRequest, boolean breakoutPoll,
                                         @NotNull Continuation<? super Result<DecodeShortUrlResponse>> continuation);
}
