/*
 * Declares the coroutine-style contract for webinar operations keyed by a meeting id. It covers
 * broadcast state and stream links, guest joining, Q&A, comments, likes, leaving, feedback, stats
 * and attendee lists. Many actions come as a pair, one plain and one with a Guest suffix, and
 * callers choose the variant themselves; getWebinarStats instead folds that choice into an isGuest
 * flag. Every method returns Object and takes a Continuation last, the Kotlin suspend convention,
 * and delivers its value wrapped in Result.
 */
package org.galsavik.meet.webinar.data.source;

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

public interface WebinarDataSource {
     Object webinarIsBroadcasting(@NotNull String meetingId,
                                       @NotNull Continuation<? super Result<WebinarBroadcasting>> continuation);

     Object getStreamGuestUrl(@NotNull String meetingId,
                                   @NotNull Continuation<? super Result<StreamLinkModel>> continuation);

     Object getStreamUrl(@NotNull String meetingId,
                              @NotNull Continuation<? super Result<StreamLinkModel>> continuation);

     Object getJoinDetails(@NotNull String meetingId,
                                @NotNull Continuation<? super Result<GuestJoinModel>> continuation);

     /**
      * offset and limit are adjacent ints with offset first here, while the comment methods take
      * limit first; swapped arguments still compile, so check the order at each call site.
      */
     Object attendeeQnA(@NotNull String meetingId,
                             @NotNull String search,
                             int offset,
                             int limit,
                             @NotNull Continuation<? super Result<WebinarQnA>> continuation);

     /**
      * question and questionId are both Strings, so a swapped call compiles.
      * WebinarApiService.postAttendeeQnA takes a single WebinarQnARequest body instead of two
      * strings.
      */
     Object postAttendeeQnA(@NotNull String meetingId,
                                 @NotNull String question,
                                 @NotNull String questionId,
                                 @NotNull Continuation<? super Result<Questions>> continuation);

     /**
      * The matching WebinarApiService methods share one path, /api/meeting/{meetingId}. The past
      * variant differs only by its boolean past query value, and both take from and to as strings
      * that are not checked here.
      */
     Object getUpcomingWebinar(@NotNull String meetingId,
                                    @NotNull String type,
                                    @NotNull String from,
                                    @NotNull String to,
                                    @NotNull Continuation<? super Result<UpcomingDao>> continuation);

     Object getPastWebinar(@NotNull String meetingId,
                                @NotNull String type,
                                boolean past,
                                @NotNull String from,
                                @NotNull String to,
                                @NotNull Continuation<? super Result<UpcomingDao>> continuation);

     /**
      * Takes the same WebinarJoinGuestRequest type that WebinarApiService.webinarJoinAsGuest posts
      * as its body.
      */
     Object webinarJoinAsGuest(@NotNull String meetingId,
                                    @NotNull WebinarJoinGuestRequest request,
                                    @NotNull Continuation<? super Result<StreamGuestJoinModel>> continuation);

     /**
      * The wildcard lets the continuation be completed with any List subtype of ReactionsModel;
      * callers can read it only as a List.
      */
     Object attendeeLikeDetails(@NotNull String meetingId,
                                     @NotNull Continuation<? super Result<? extends List<ReactionsModel>>> continuation);

     /**
      * limit comes before offset here, the reverse of the Q&A and attendee list methods. Both are
      * plain ints, so swapped arguments compile silently.
      */
     Object attendeeWebinarCommentsGuest(@NotNull String meetingId,
                                              int limit,
                                              int offset,
                                              @NotNull String from,
                                              @NotNull Continuation<? super Result<WebinarComments>> continuation);

     Object attendeeWebinarComments(@NotNull String meetingId,
                                         int limit,
                                         int offset,
                                         @NotNull String from,
                                         @NotNull Continuation<? super Result<WebinarComments>> continuation);

     Object hasLikedWebinarGuest(@NotNull String meetingId,
                                      @NotNull Continuation<? super Result<WebinarHasLiked>> continuation);

     Object hasLikedWebinar(@NotNull String meetingId,
                                 @NotNull Continuation<? super Result<WebinarHasLiked>> continuation);

     /**
      * request is a plain String, whereas WebinarApiService.likeWebinar and likeWebinarGuest take
      * a WebinarLikeRequest body.
      */
     Object likeWebinar(@NotNull String meetingId,
                             @NotNull String request,
                             @NotNull Continuation<? super Result<SuccessResponse>> continuation);

     Object likeWebinarGuest(@NotNull String meetingId,
                                  @NotNull String request,
                                  @NotNull Continuation<? super Result<SuccessResponse>> continuation);

     Object unLikeWebinarGuest(@NotNull String meetingId,
                                    @NotNull Continuation<? super Result<SuccessResponse>> continuation);

     Object unLikeWebinar(@NotNull String meetingId,
                               @NotNull Continuation<? super Result<SuccessResponse>> continuation);

     Object leaveWebinarAttendee(@NotNull String meetingId,
                                      @NotNull Continuation<? super Result<SuccessResponse>> continuation);

     Object leaveWebinarGuest(@NotNull String meetingId,
                                   @NotNull Continuation<? super Result<SuccessResponse>> continuation);

     /**
      * One method stands for two endpoints: WebinarApiService has separate getWebinarStats and
      * getWebinarStatsGuest calls, and isGuest is the only input here that distinguishes them.
      */
     Object getWebinarStats(@NotNull String meetingId,
                                 boolean isGuest,
                                 @NotNull Continuation<? super Result<WebinarStats>> continuation);

     /**
      * The filters combine two booleans with first and last name strings, all required non-null.
      * The guest version below takes the identical parameter list in the same order.
      */
     Object getAttendeeList(@NotNull String meetingId,
                                int offset,
                                int limit,
                                boolean participated,
                                boolean inWebinar,
                                @NotNull String firstName,
                                @NotNull String lastName,
                                @NotNull Continuation<? super Result<AttendeeResponse>> continuation);

     Object getGuestAttendeeList(@NotNull String meetingId,
                                     int offset,
                                     int limit,
                                     boolean participated,
                                     boolean inWebinar,
                                     @NotNull String firstName,
                                     @NotNull String lastName,
                                     @NotNull Continuation<? super Result<AttendeeResponse>> continuation);

     Object postWebinarAttendeeFeedback(@NotNull String meetingId,
                                             @NotNull WebinarFeedback request,
                                             @NotNull Continuation<? super Result<SuccessResponse>> continuation);

     Object postWebinarGuestFeedback(@NotNull String meetingId,
                                          @NotNull WebinarFeedback request,
                                          @NotNull Continuation<? super Result<SuccessResponse>> continuation);

     Object rejectQuestion(@NotNull String meetingId,
                                @NotNull String questionId,
                                @NotNull Continuation<? super Result<SuccessResponse>> continuation);

     /**
      * answer is a String here, whereas the matching API call posts a WebinarAnswerLiveRequest
      * body. answerLiveWebinarQuestionDone takes no answer at all, only the question id.
      */
     Object answerLiveWebinarQuestion(@NotNull String meetingId,
                                           @NotNull String questionId,
                                           @NotNull String answer,
                                           @NotNull Continuation<? super Result<SuccessResponse>> continuation);

     Object answerLiveWebinarQuestionDone(@NotNull String meetingId,
                                               @NotNull String questionId,
                                               @NotNull Continuation<? super Result<SuccessResponse>> continuation);

     /**
      * The parameter order here is answer then questionId, the reverse of
      * answerLiveWebinarQuestion; both are Strings, so a swap compiles. The API version puts
      * questionId in the path and takes a WebinarQnAAnswerRequest body.
      */
     Object answerWebinarQuestion(@NotNull String meetingId,
                                       @NotNull String answer,
                                       @NotNull String questionId,
                                       boolean isPublic,
                                       @NotNull Continuation<? super Result<Questions>> continuation);

     /**
      * panelistQnA, attendeeQnA and guestQnA share one signature and the WebinarQnA result. Only
      * the method chosen tells them apart, because no parameter names a role.
      */
     Object panelistQnA(@NotNull String meetingId,
                             @NotNull String search,
                             int offset,
                             int limit,
                             @NotNull Continuation<? super Result<WebinarQnA>> continuation);

     Object guestQnA(@NotNull String meetingId,
                          @NotNull String search,
                          int offset,
                          int limit,
                          @NotNull Continuation<? super Result<WebinarQnA>> continuation);

     Object postGuestQnA(@NotNull String meetingId,
                              @NotNull String question,
                              @NotNull String questionId,
                              @NotNull Continuation<? super Result<Questions>> continuation);

     /**
      * comment and questionId are both Strings, so their order matters. The API call takes a
      * single WebinarCommentRequest body instead.
      */
     Object postAttendeeComment(@NotNull String meetingId,
                                     @NotNull String comment,
                                     @NotNull String questionId,
                                     @NotNull Continuation<? super Result<Comments>> continuation);

     Object postAttendeeCommentGuest(@NotNull String meetingId,
                                          @NotNull String comment,
                                          @NotNull String questionId,
                                          @NotNull Continuation<? super Result<Comments>> continuation);

     /**
      * Returns only a QnAUnAnsweredCount for the meeting, without the question list that the Q&A
      * methods page through.
      */
     Object qNAUnansweredCount(@NotNull String meetingId,
                                    @NotNull Continuation<? super Result<QnAUnAnsweredCount>> continuation);
}
