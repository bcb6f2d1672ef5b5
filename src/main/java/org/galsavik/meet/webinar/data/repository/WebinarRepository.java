/*
 * Declares the webinar operations offered to callers: stats, join details, schedule listings,
 * stream links, feedback, questions and answers, comments, likes, broadcasting state, guest
 * joining, leaving and attendee lists. Each method is a suspend function in Java form that takes a
 * Continuation and returns Object, with the outcome wrapped in Result. Many operations come as an
 * attendee method and a guest method with matching parameters, and callers choose between them.
 * Methods are listed alphabetically, so related calls are not grouped together.
 */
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

public interface WebinarRepository {
    /**
     * Sends answer text for a question, and the outcome only signals success as a SuccessResponse,
     * unlike answerWebinarQuestion.
     */
    Object answerLiveWebinarQuestion(@NotNull String webinarId, @NotNull String questionId, @NotNull String answer, @NotNull Continuation<? super Result<SuccessResponse>> continuation);

    /**
     * Needs only the webinar and question ids, and reports the outcome as a SuccessResponse
     * Result.
     */
    Object answerLiveWebinarQuestionDone(@NotNull String webinarId, @NotNull String questionId, @NotNull Continuation<? super Result<SuccessResponse>> continuation);

    /**
     * isPublic travels alongside the answer text, and the outcome is a Questions Result rather
     * than a bare success flag.
     */
    Object answerWebinarQuestion(@NotNull String webinarId, @NotNull String questionId, @NotNull String answer, boolean isPublic, @NotNull Continuation<? super Result<Questions>> continuation);

    /**
     * The wildcard lets implementations complete the continuation with any List subtype of
     * ReactionsModel.
     */
    Object attendeeLikeDetails(@NotNull String webinarId, @NotNull Continuation<? super Result<? extends List<ReactionsModel>>> continuation);

    /**
     * status is a free string, and paging runs offset then limit as ints, the same order that
     * guestQnA and panelistQnA use.
     */
    Object attendeeQnA(@NotNull String webinarId, @NotNull String status, int offset, int limit, @NotNull Continuation<? super Result<WebinarQnA>> continuation);

    /**
     * sortOrder is a free string; offset and limit follow the int paging order used by the QnA
     * methods.
     */
    Object attendeeWebinarComments(@NotNull String webinarId, int offset, int limit, @NotNull String sortOrder, @NotNull Continuation<? super Result<WebinarComments>> continuation);

    Object attendeeWebinarCommentsGuest(@NotNull String webinarId, int offset, int limit, @NotNull String sortOrder, @NotNull Continuation<? super Result<WebinarComments>> continuation);

    /**
     * Takes seven query values besides the continuation; the two booleans and the two strings are
     * adjacent, so callers must keep their order.
     */
    Object getAttendeeList(@NotNull String webinarId, int offset, int limit, boolean activeOnly, boolean includeGuests, @NotNull String searchText, @NotNull String sortBy, @NotNull Continuation<? super Result<AttendeeResponse>> continuation);

    Object getGuestAttendeeList(@NotNull String webinarId, int offset, int limit, boolean activeOnly, boolean includeGuests, @NotNull String searchText, @NotNull String sortBy, @NotNull Continuation<? super Result<AttendeeResponse>> continuation);

    Object getJoinDetails(@NotNull String webinarId, @NotNull Continuation<? super Result<GuestJoinModel>> continuation);

    /**
     * limit and offset are strings here, unlike the int paging elsewhere, so callers must format
     * numbers themselves; includeAll sits between the time window and the paging.
     */
    Object getPastWebinar(@NotNull String startTime, @NotNull String endTime, boolean includeAll, @NotNull String limit, @NotNull String offset, @NotNull Continuation<? super Result<UpcomingDao>> continuation);

    Object getStreamGuestUrl(@NotNull String webinarId, @NotNull Continuation<? super Result<StreamLinkModel>> continuation);

    Object getStreamUrl(@NotNull String webinarId, @NotNull Continuation<? super Result<StreamLinkModel>> continuation);

    /**
     * Uses the same string-typed window and paging as getPastWebinar, without includeAll, and
     * shares its UpcomingDao Result type.
     */
    Object getUpcomingWebinar(@NotNull String startTime, @NotNull String endTime, @NotNull String limit, @NotNull String offset, @NotNull Continuation<? super Result<UpcomingDao>> continuation);

    /**
     * The detailed flag is part of the contract, so every implementation must accept both values.
     */
    Object getWebinarStats(@NotNull String webinarId, boolean detailed, @NotNull Continuation<? super Result<WebinarStats>> continuation);

    Object guestQnA(@NotNull String webinarId, @NotNull String status, int offset, int limit, @NotNull Continuation<? super Result<WebinarQnA>> continuation);

    Object hasLikedWebinar(@NotNull String webinarId, @NotNull Continuation<? super Result<WebinarHasLiked>> continuation);

    Object hasLikedWebinarGuest(@NotNull String webinarId, @NotNull Continuation<? super Result<WebinarHasLiked>> continuation);

    /**
     * Attendee leave call, with leaveWebinarGuest as the guest form; both take only the webinar
     * id.
     */
    Object leaveWebinarAttendee(@NotNull String webinarId, @NotNull Continuation<? super Result<SuccessResponse>> continuation);

    Object leaveWebinarGuest(@NotNull String webinarId, @NotNull Continuation<? super Result<SuccessResponse>> continuation);

    Object likeWebinar(@NotNull String webinarId, @NotNull String reaction, @NotNull Continuation<? super Result<SuccessResponse>> continuation);

    Object likeWebinarGuest(@NotNull String webinarId, @NotNull String reaction, @NotNull Continuation<? super Result<SuccessResponse>> continuation);

    /**
     * Shares the status, offset and limit shape of attendeeQnA and guestQnA, so paging code can be
     * reused across all three.
     */
    Object panelistQnA(@NotNull String webinarId, @NotNull String status, int offset, int limit, @NotNull Continuation<? super Result<WebinarQnA>> continuation);

    Object postAttendeeComment(@NotNull String webinarId, @NotNull String comment, @NotNull String senderName, @NotNull Continuation<? super Result<Comments>> continuation);

    Object postAttendeeCommentGuest(@NotNull String webinarId, @NotNull String comment, @NotNull String senderName, @NotNull Continuation<? super Result<Comments>> continuation);

    Object postAttendeeQnA(@NotNull String webinarId, @NotNull String question, @NotNull String senderName, @NotNull Continuation<? super Result<Questions>> continuation);

    Object postGuestQnA(@NotNull String webinarId, @NotNull String question, @NotNull String senderName, @NotNull Continuation<? super Result<Questions>> continuation);

    Object postWebinarAttendeeFeedback(@NotNull String webinarId, @NotNull WebinarFeedback webinarFeedback, @NotNull Continuation<? super Result<SuccessResponse>> continuation);

    Object postWebinarGuestFeedback(@NotNull String webinarId, @NotNull WebinarFeedback webinarFeedback, @NotNull Continuation<? super Result<SuccessResponse>> continuation);

    /**
     * Yields a QnAUnAnsweredCount Result keyed only by webinar id.
     */
    Object qNAUnansweredCount(@NotNull String webinarId, @NotNull Continuation<? super Result<QnAUnAnsweredCount>> continuation);

    Object rejectQuestion(@NotNull String webinarId, @NotNull String questionId, @NotNull Continuation<? super Result<SuccessResponse>> continuation);

    Object unLikeWebinar(@NotNull String webinarId, @NotNull Continuation<? super Result<SuccessResponse>> continuation);

    Object unLikeWebinarGuest(@NotNull String webinarId, @NotNull Continuation<? super Result<SuccessResponse>> continuation);

    Object webinarIsBroadcasting(@NotNull String webinarId, @NotNull Continuation<? super Result<WebinarBroadcasting>> continuation);

    /**
     * The guest join request body is the only input besides the webinar id, and the outcome is a
     * StreamGuestJoinModel Result.
     */
    Object webinarJoinAsGuest(@NotNull String webinarId, @NotNull WebinarJoinGuestRequest webinarJoinGuestRequest, @NotNull Continuation<? super Result<StreamGuestJoinModel>> continuation);
}
