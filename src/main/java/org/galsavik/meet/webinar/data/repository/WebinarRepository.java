package org.galsavik.meet.webinar.data.repository;

import kotlin.coroutines.Continuation;

import java.util.List;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;
import org.galsavik.meet.conference.model.Comments;
import org.galsavik.meet.conference.model.Questions;
import org.galsavik.meet.conference.model.WebinarComments;
import org.galsavik.meet.conference.model.WebinarHasLiked;
import org.galsavik.meet.conference.model.WebinarQnA;
import org.galsavik.meet.network.data.Result;
import org.galsavik.meet.schedule.model.UpcomingDao;
import org.galsavik.meet.webinar.data.source.remote.dto.WebinarJoinGuestRequest;
import org.galsavik.meet.webinar.model.AttendeeResponse;
import org.galsavik.meet.webinar.model.GuestJoinModel;
import org.galsavik.meet.webinar.model.QnAUnAnsweredCount;
import org.galsavik.meet.webinar.model.ReactionsModel;
import org.galsavik.meet.webinar.model.StreamGuestJoinModel;
import org.galsavik.meet.webinar.model.StreamLinkModel;
import org.galsavik.meet.webinar.model.SuccessResponse;
import org.galsavik.meet.webinar.model.WebinarBroadcasting;
import org.galsavik.meet.webinar.model.WebinarFeedback;
import org.galsavik.meet.webinar.model.stats.WebinarStats;

/**
 * Webinar operations in suspending form: each returns Object, which is the Result or the
 * suspension marker, and takes the caller's continuation last. Most actions come as an attendee
 * method and a Guest counterpart with the same parameters, and implementations keep them as
 * distinct calls.
 */
public interface WebinarRepository {
    @Nullable
    Object answerLiveWebinarQuestion(@NotNull String webinarId, @NotNull String questionId, @NotNull String answer, @NotNull Continuation<? super Result<SuccessResponse>> continuation);

    @Nullable
    Object answerLiveWebinarQuestionDone(@NotNull String webinarId, @NotNull String questionId, @NotNull Continuation<? super Result<SuccessResponse>> continuation);

    /**
     * Returns the updated Questions, unlike answerLiveWebinarQuestion, which yields only
     * SuccessResponse.
     */
    @Nullable
    Object answerWebinarQuestion(@NotNull String webinarId, @NotNull String questionId, @NotNull String answer, boolean isPublic, @NotNull Continuation<? super Result<Questions>> continuation);

    /**
     * The wildcard lets implementations return any List subtype; treat the list as read-only.
     */
    @Nullable
    Object attendeeLikeDetails(@NotNull String webinarId, @NotNull Continuation<? super Result<? extends List<ReactionsModel>>> continuation);

    /**
     * Paging order is offset then limit, as in the comment and attendee list calls.
     */
    @Nullable
    Object attendeeQnA(@NotNull String webinarId, @NotNull String status, int offset, int limit, @NotNull Continuation<? super Result<WebinarQnA>> continuation);

    @Nullable
    Object attendeeWebinarComments(@NotNull String webinarId, int offset, int limit, @NotNull String sortOrder, @NotNull Continuation<? super Result<WebinarComments>> continuation);

    @Nullable
    Object attendeeWebinarCommentsGuest(@NotNull String webinarId, int offset, int limit, @NotNull String sortOrder, @NotNull Continuation<? super Result<WebinarComments>> continuation);

    /**
     * Same parameter list as getGuestAttendeeList; keep the two in step when adding filters.
     */
    @Nullable
    Object getAttendeeList(@NotNull String webinarId, int offset, int limit, boolean activeOnly, boolean includeGuests, @NotNull String searchText, @NotNull String sortBy, @NotNull Continuation<? super Result<AttendeeResponse>> continuation);

    @Nullable
    Object getGuestAttendeeList(@NotNull String webinarId, int offset, int limit, boolean activeOnly, boolean includeGuests, @NotNull String searchText, @NotNull String sortBy, @NotNull Continuation<? super Result<AttendeeResponse>> continuation);

    @Nullable
    Object getJoinDetails(@NotNull String webinarId, @NotNull Continuation<? super Result<GuestJoinModel>> continuation);

    /**
     * limit and offset are Strings here and come after includeAll, the reverse of the int
     * offset-then-limit order used by QnA and comments.
     */
    @Nullable
    Object getPastWebinar(@NotNull String startTime, @NotNull String endTime, boolean includeAll, @NotNull String limit, @NotNull String offset, @NotNull Continuation<? super Result<UpcomingDao>> continuation);

    @Nullable
    Object getStreamGuestUrl(@NotNull String webinarId, @NotNull Continuation<? super Result<StreamLinkModel>> continuation);

    @Nullable
    Object getStreamUrl(@NotNull String webinarId, @NotNull Continuation<? super Result<StreamLinkModel>> continuation);

    /**
     * Same String paging as getPastWebinar, without includeAll.
     */
    @Nullable
    Object getUpcomingWebinar(@NotNull String startTime, @NotNull String endTime, @NotNull String limit, @NotNull String offset, @NotNull Continuation<? super Result<UpcomingDao>> continuation);

    @Nullable
    Object getWebinarStats(@NotNull String webinarId, boolean detailed, @NotNull Continuation<? super Result<WebinarStats>> continuation);

    @Nullable
    Object guestQnA(@NotNull String webinarId, @NotNull String status, int offset, int limit, @NotNull Continuation<? super Result<WebinarQnA>> continuation);

    @Nullable
    Object hasLikedWebinar(@NotNull String webinarId, @NotNull Continuation<? super Result<WebinarHasLiked>> continuation);

    @Nullable
    Object hasLikedWebinarGuest(@NotNull String webinarId, @NotNull Continuation<? super Result<WebinarHasLiked>> continuation);

    /**
     * Leave is split by role; nothing in this interface ties a leave to the join that preceded it.
     */
    @Nullable
    Object leaveWebinarAttendee(@NotNull String webinarId, @NotNull Continuation<? super Result<SuccessResponse>> continuation);

    @Nullable
    Object leaveWebinarGuest(@NotNull String webinarId, @NotNull Continuation<? super Result<SuccessResponse>> continuation);

    /**
     * reaction is a plain String; the matching unLikeWebinar takes no reaction argument.
     */
    @Nullable
    Object likeWebinar(@NotNull String webinarId, @NotNull String reaction, @NotNull Continuation<? super Result<SuccessResponse>> continuation);

    @Nullable
    Object likeWebinarGuest(@NotNull String webinarId, @NotNull String reaction, @NotNull Continuation<? super Result<SuccessResponse>> continuation);

    /**
     * Panelist QnA listing; status is a free String, not an enum.
     */
    @Nullable
    Object panelistQnA(@NotNull String webinarId, @NotNull String status, int offset, int limit, @NotNull Continuation<? super Result<WebinarQnA>> continuation);

    @Nullable
    Object postAttendeeComment(@NotNull String webinarId, @NotNull String comment, @NotNull String senderName, @NotNull Continuation<? super Result<Comments>> continuation);

    @Nullable
    Object postAttendeeCommentGuest(@NotNull String webinarId, @NotNull String comment, @NotNull String senderName, @NotNull Continuation<? super Result<Comments>> continuation);

    @Nullable
    Object postAttendeeQnA(@NotNull String webinarId, @NotNull String question, @NotNull String senderName, @NotNull Continuation<? super Result<Questions>> continuation);

    @Nullable
    Object postGuestQnA(@NotNull String webinarId, @NotNull String question, @NotNull String senderName, @NotNull Continuation<? super Result<Questions>> continuation);

    @Nullable
    Object postWebinarAttendeeFeedback(@NotNull String webinarId, @NotNull WebinarFeedback webinarFeedback, @NotNull Continuation<? super Result<SuccessResponse>> continuation);

    @Nullable
    Object postWebinarGuestFeedback(@NotNull String webinarId, @NotNull WebinarFeedback webinarFeedback, @NotNull Continuation<? super Result<SuccessResponse>> continuation);

    /**
     * Returns a count object rather than the questions.
     */
    @Nullable
    Object qNAUnansweredCount(@NotNull String webinarId, @NotNull Continuation<? super Result<QnAUnAnsweredCount>> continuation);

    @Nullable
    Object rejectQuestion(@NotNull String webinarId, @NotNull String questionId, @NotNull Continuation<? super Result<SuccessResponse>> continuation);

    @Nullable
    Object unLikeWebinar(@NotNull String webinarId, @NotNull Continuation<? super Result<SuccessResponse>> continuation);

    @Nullable
    Object unLikeWebinarGuest(@NotNull String webinarId, @NotNull Continuation<? super Result<SuccessResponse>> continuation);

    @Nullable
    Object webinarIsBroadcasting(@NotNull String webinarId, @NotNull Continuation<? super Result<WebinarBroadcasting>> continuation);

    /**
     * Only the guest join takes a request body; getJoinDetails needs only the id.
     */
    @Nullable
    Object webinarJoinAsGuest(@NotNull String webinarId, @NotNull WebinarJoinGuestRequest webinarJoinGuestRequest, @NotNull Continuation<? super Result<StreamGuestJoinModel>> continuation);
}
