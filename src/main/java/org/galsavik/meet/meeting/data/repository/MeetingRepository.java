/*
 * Declares meeting data operations for dashboards, conference history, recent calls, past and
 * upcoming meetings, sessions, room lookup, event invites and guest login. Every method uses
 * Kotlin's suspend-function convention: the final Continuation receives a Result that wraps the
 * response, and the Object returned may be that value or the suspension marker.
 * DefaultMeetingRepository implements it by forwarding each call to a MeetingDataSource, and
 * MeetingsScreenViewModel_Factory supplies an instance of it to MeetingsScreenViewModel.
 */
package org.galsavik.meet.meeting.data.repository;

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

public interface MeetingRepository {

  Object getDashboardMeetingsList(@NotNull String threadJid,
      @NotNull Continuation<? super Result<DashboardMeetings>> $completion);

  /**
   * page and per_pg are ints here, while getPastMeetings and getUpcomingMeetings take them as
   * Strings, so callers must format numbers themselves for those two.
   */
  Object getConferenceHistory(
      int page,
      int per_pg,
      @NotNull String url,
      @NotNull Continuation<? super Result<GetConferenceHistoryResponse>> $completion);

  /**
   * The result holds a List subtype, which lets an implementation return any List.
   */
  Object getRecentCalls(
      int od,
      @NotNull String organizationId,
      @NotNull Continuation<? super Result<? extends List<ConferenceHistoryModel>>> $completion
  );

  Object getPastMeetings(@NotNull String pastOrUpcoming, boolean explore, @NotNull String page,
      @NotNull String per_pg, @NotNull Continuation<? super Result<UpcomingDao>> $completion);
  /**
   * The parameter order is pastOrUpcoming, page, per_pg. Implementations receive these by
   * position, whatever their own parameter names are.
   */
  Object getUpcomingMeetings(
      @NotNull String pastOrUpcoming,
      @NotNull String page,
      @NotNull String per_pg,
      @NotNull Continuation<? super Result<UpcomingDao>> $completion
  );

  Object getSessionDetails(@NotNull String threadJid,
      @NotNull Continuation<? super Result<SessionResponse>> $completion);
  /**
   * Has the same argument and result type as getSessionDetails; DefaultMeetingRepository routes it
   * to a separate guest method of the data source.
   */
  Object getGuestSessionDetails(@NotNull String threadJid,
      @NotNull Continuation<? super Result<SessionResponse>> $completion);

  /**
   * isRegistrationOpen is a nullable Boolean, so callers can pass null as a third state besides
   * true and false.
   */
  Object getRoomDetails(@NotNull JSONObject requestBody,
      boolean serverCaptchaEnable,
      boolean hideSamvadFields,
      @Nullable Boolean isRegistrationOpen,
      @NotNull Continuation<? super Result<DecodeShortUrlResponse>> $completion);

  Object getDashboardMeetings(
      @NotNull String organisationId,
      @NotNull Continuation<? super Result<DashboardMeetingsResponse>> $completion
  );

  Object getActiveCallRoomDetails(
      @NotNull String roomId,
      @NotNull Continuation<? super Result<ConferenceHistoryModel>> $completion
  );

  Object getMeetingDetails(
    @NotNull String roomId,
    @NotNull Continuation<? super Result<? extends List<MeetingDetails>>> $completion);

  Object getOfficialMeetingDetails(
      @NotNull String repeatEventCallId,
      @NotNull String roomJid,
      @NotNull Continuation<? super Result<OfficialMeetingDetails>> $completion
  );

  Object addUserToMeeting(
      @NotNull AddToLorlaNia addToLorlaNia,
      @NotNull Continuation<? super Result<ResponseModel>> $completion
  );

  Object isMeetingWebinar(
    @NotNull WebinarRequest id,
    @NotNull Continuation<? super Result<WebinarResponse>> continuation
  );

  Object joinEventWithHashCode(
      @NotNull String hashCode,
      @NotNull Continuation<? super Result<MeetingInviteResponse>> $completion
  );

  Object verifyHashCodeOfEvent(
      @NotNull String hashCode,
      @NotNull Continuation<? super Result<MeetingInviteResponse>> $completion
  );

  /**
   * Takes a typed DecodeShortUrlRequest, whereas getRoomDetails takes a raw JSONObject body; both
   * yield a DecodeShortUrlResponse.
   */
  Object getRoomDetailsForLoggedInUser(
      @NotNull DecodeShortUrlRequest decodeShortUrlRequest,
      boolean hideSamvadFields,
      @NotNull Continuation<? super Result<DecodeShortUrlResponse>> $completion
  );

  Object getGuestLoginDetails(
      @NotNull JSONObject guestLoginBody,
      @NotNull Continuation<? super Result<GuestLoginResponse>> $completion
  );

  /**
   * Like getRoomDetails, this yields a DecodeShortUrlResponse, but it takes shortId and
   * interactionId Strings plus a separate captcha JSONObject.
   */
  Object getRoomDetailsWithCaptcha(
      @NotNull String shortId,
      @NotNull String interactionId,
      @NotNull JSONObject captchaRequestBody,
      boolean isRegistrationOpen,
      @NotNull Continuation<? super Result<DecodeShortUrlResponse>> $completion
  );
}
