/*
 * Implements MeetingRepository with no logic of its own. Each method hands its arguments, in the
 * order received, to the matching MeetingDataSource method and returns that call's result
 * untouched. The methods follow Kotlin's suspend-function convention: the Continuation passed last
 * receives the Result, and the returned Object is either the value or the coroutine suspension
 * marker, which must reach the caller unchanged. Nothing is cached, retried or caught here, so
 * errors inside a Result and thrown exceptions both come straight from the data source.
 */
package org.galsavik.meet.meeting.data.repository;

import androidx.compose.runtime.internal.StabilityInferred;

import kotlin.coroutines.Continuation;

import java.util.List;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;
import org.galsavik.meet.conference.model.ConferenceHistoryModel;
import org.galsavik.meet.dashboard.view.activity.model.GetConferenceHistoryResponse;
import org.galsavik.meet.meeting.data.source.MeetingDataSource;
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

/**
 * A {@link MeetingRepository} that passes every call on to a {@link MeetingDataSource}.
 */

@StabilityInferred(parameters = 0)
public final class DefaultMeetingRepository implements MeetingRepository {

  public static final int $stable = 8;

  /**
   * Set once by the constructor and never replaced. Every method delegates to it, so the data
   * source passed in decides all results.
   */
  @NotNull
  private final MeetingDataSource remote;

  public DefaultMeetingRepository(@NotNull MeetingDataSource remote) {
    this.remote = remote;
  }

  @Nullable
  @Override
  public Object getDashboardMeetingsList(@NotNull String threadJid,
      @NotNull Continuation<? super Result<DashboardMeetings>> $completion) {
    // threadJid is passed through as is; no check for an empty string is made here.
    return this.remote.getDashboardMeetingsList(threadJid, $completion);
  }

  @Override
  @Nullable
  public Object getConferenceHistory(
      int page,
      int od,
      @NotNull String url,
      @NotNull Continuation<? super Result<GetConferenceHistoryResponse>> $completion
  ) {
    // The second int, named per_pg in MeetingRepository, is passed on unchanged in second
    // position.
    return this.remote.getConferenceHistory(page, od, url, $completion);
  }

  @Override
  @Nullable
  public Object getRecentCalls(int page, @NotNull String order,
      @NotNull Continuation<? super Result<? extends List<ConferenceHistoryModel>>> $completion) {
    // page and order go to the data source in that order. The interface calls these parameters od
    // and organizationId, and only their position links the two.
    return this.remote.getRecentCalls(page, order, $completion);
  }

  @Override
  @Nullable
  public Object getPastMeetings(@NotNull String type, boolean pagination, @NotNull String page,
      @NotNull String limit, @NotNull Continuation<? super Result<UpcomingDao>> $completion) {
    // pagination is forwarded as given. page and limit stay Strings, and no number conversion is
    // done here.
    return this.remote.getPastMeetings(type, pagination, page, limit, $completion);
  }

  @Override
  @Nullable
  public Object getUpcomingMeetings(@NotNull String type, @NotNull String limit, @NotNull String page,
      @NotNull Continuation<? super Result<UpcomingDao>> $completion) {
    // The second and third Strings keep their positions, so the data source receives them in
    // exactly the order the caller gave them.
    return remote.getUpcomingMeetings(type, limit, page, $completion);
  }

  @Override
  @Nullable
  public Object getSessionDetails(@NotNull String threadJid,
      @NotNull Continuation<? super Result<SessionResponse>> $completion) {
    return remote.getSessionDetails(threadJid, $completion);
  }

  @Override
  @Nullable
  public Object getGuestSessionDetails(@NotNull String threadJid,
      @NotNull Continuation<? super Result<SessionResponse>> $completion) {
    // Takes the same threadJid and result type as getSessionDetails; the two differ only in which
    // data source method they reach.
    return remote.getGuestSessionDetails(threadJid, $completion);
  }

  @Override
  @Nullable
  public Object getRoomDetails(@NotNull JSONObject requestBody, boolean isCaptchaSupport, boolean enablePassword, @Nullable Boolean isRegistrationOpen, @NotNull Continuation<? super Result<DecodeShortUrlResponse>> $completion) {
    // A null isRegistrationOpen is forwarded as null rather than turned into false, so the data
    // source can tell three states apart.
    return remote.getRoomDetails(requestBody, isCaptchaSupport, enablePassword, isRegistrationOpen, $completion);
  }

  @Override
  @Nullable
  public Object getDashboardMeetings(@NotNull String firebaseToken,
      @NotNull Continuation<? super Result<DashboardMeetingsResponse>> $completion) {
    // Returns DashboardMeetingsResponse, a different type from getDashboardMeetingsList's
    // DashboardMeetings; the two calls reach separate data source methods.
    return remote.getDashboardMeetings(firebaseToken, $completion);
  }

  @Override
  @Nullable
  public Object getActiveCallRoomDetails(@NotNull String roomName,
      @NotNull Continuation<? super Result<ConferenceHistoryModel>> $completion) {
    return remote.getActiveCallRoomDetails(roomName, $completion);
  }

  @Override
  @Nullable
  public Object getMeetingDetails(@NotNull String userId,
      @NotNull Continuation<? super Result<? extends List<MeetingDetails>>> $completion) {
    // The result holds a List subtype, so the data source may return any List implementation.
    return remote.getMeetingDetails(userId, $completion);
  }

  @Override
  @Nullable
  public Object getOfficialMeetingDetails(@NotNull String callId, @NotNull String roomId, @NotNull Continuation<? super Result<OfficialMeetingDetails>> $completion) {
    return remote.getOfficialMeetingDetails(callId, roomId, $completion);
  }

  @Override
  @Nullable
  public Object addUserToMeeting(@NotNull AddToLorlaNia lorlaNia, @NotNull Continuation<? super Result<ResponseModel>> $completion) {
    // Returns a ResponseModel Result; no fields of lorlaNia are read or checked here.
    return remote.addUserToMeeting(lorlaNia, $completion);
  }

  @Override
  @Nullable
  public Object isMeetingWebinar(@NotNull WebinarRequest webinarRequest, @NotNull Continuation<? super Result<WebinarResponse>> $completion) {
    return remote.isMeetingWebinar(webinarRequest, $completion);
  }

  @Override
  @Nullable
  public Object joinEventWithHashCode(@NotNull String hashCode, @NotNull Continuation<? super Result<MeetingInviteResponse>> $completion) {
    return remote.joinEventWithHashCode(hashCode, $completion);
  }

  @Override
  @Nullable
  public Object verifyHashCodeOfEvent(@NotNull String hashCode, @NotNull Continuation<? super Result<MeetingInviteResponse>> $completion) {
    // Takes the same hashCode and returns the same response type as joinEventWithHashCode; only
    // the data source method called differs.
    return remote.verifyHashCodeOfEvent(hashCode, $completion);
  }

  @Override
  @Nullable
  public Object getRoomDetailsForLoggedInUser(@NotNull DecodeShortUrlRequest decodeShortUrlRequest, boolean enablePassword, @NotNull Continuation<? super Result<DecodeShortUrlResponse>> $completion) {
    // The boolean is forwarded unchanged in second position, after the request object.
    return remote.getRoomDetailsForLoggedInUser(decodeShortUrlRequest, enablePassword, $completion);
  }

  @Override
  @Nullable
  public Object getGuestLoginDetails(@NotNull JSONObject guestLoginBody, @NotNull Continuation<? super Result<GuestLoginResponse>> $completion) {
    // Forwards to the data source's getGuestLoginDetail, whose name has no trailing s.
    return remote.getGuestLoginDetail(guestLoginBody, $completion);
  }

  @Override
  @Nullable
  public Object getRoomDetailsWithCaptcha(@NotNull String shortId, @NotNull String interactionId, @NotNull JSONObject captchaRequestBody, boolean isGuest, @NotNull Continuation<? super Result<DecodeShortUrlResponse>> $completion) {
    // The boolean, named isGuest here and isRegistrationOpen in MeetingRepository, goes on in
    // fourth position after shortId, interactionId and the captcha body.
    return remote.getRoomDetailsWithCaptcha(shortId, interactionId, captchaRequestBody, isGuest, $completion);
  }
}
