/*
 * Maps every webinar operation to a Retrofit HTTP request. Retrofit substitutes @Path values into
 * the template, appends each @Query argument as a query parameter, serializes each @Body with the
 * configured converter and decodes the response into the type in the Continuation. Every path
 * begins with a slash, so Retrofit resolves it from the host root of the base URL and drops any
 * path the base URL carries; PollsApiService paths have no slash and are relative instead. Many
 * endpoints pair a path with a /guest form of it.
 */
package org.galsavik.meet.webinar.data.source.remote;

import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Path;
import retrofit2.http.Query;

import kotlin.coroutines.Continuation;

import java.util.List;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;
import org.galsavik.meet.conference.model.Comments;
import org.galsavik.meet.conference.model.Questions;
import org.galsavik.meet.conference.model.WebinarComments;
import org.galsavik.meet.conference.model.WebinarHasLiked;
import org.galsavik.meet.conference.model.WebinarQnA;
import org.galsavik.meet.schedule.model.UpcomingDao;
import org.galsavik.meet.webinar.data.source.remote.dto.WebinarAnswerLiveRequest;
import org.galsavik.meet.webinar.data.source.remote.dto.WebinarCommentRequest;
import org.galsavik.meet.webinar.data.source.remote.dto.WebinarJoinGuestRequest;
import org.galsavik.meet.webinar.data.source.remote.dto.WebinarLikeRequest;
import org.galsavik.meet.webinar.data.source.remote.dto.WebinarQnAAnswerRequest;
import org.galsavik.meet.webinar.data.source.remote.dto.WebinarQnARequest;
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

public interface WebinarApiService {

    /**
     * Retrofit URL-encodes meetingId before placing it in the path because encoded is not set. An
     * id containing a slash, such as a/b, becomes a%2Fb and stays one path segment.
     */
    @GET("/api/meeting/{meetingId}/webinar/isbroadcasting")
    Object webinarIsBroadcasting(@Path("meetingId") @NotNull String meetingId,
                                 @NotNull Continuation<? super WebinarBroadcasting> continuation);

    @GET("/api/meeting/{meetingId}/webinar/streamurl/guest")
    Object getStreamGuestUrl(@Path("meetingId") @NotNull String meetingId,
                             @NotNull Continuation<? super StreamLinkModel> continuation);

    @GET("/api/meeting/{meetingId}/webinar/streamurl")
    Object getStreamUrl(@Path("meetingId") @NotNull String meetingId,
                        @NotNull Continuation<? super StreamLinkModel> continuation);

    @GET("/api/meeting/{meetingId}/webinar/attendees/joindetails")
    Object getJoinDetails(@Path("meetingId") @NotNull String meetingId,
                          @NotNull Continuation<? super GuestJoinModel> continuation);

    /**
     * The guest Q&A path is the attendee Q&A path plus /guest, with the same search, offset and
     * limit parameters. Ints are written in decimal, so offset 20 and limit 10 produce
     * offset=20&limit=10.
     */
    @GET("/api/meeting/{meetingId}/webinar/attendee/qnas/guest")
    Object getGuestQnA(@Path("meetingId") @NotNull String meetingId,
                       @Query("search") @NotNull String search,
                       @Query("offset") int offset,
                       @Query("limit") int limit,
                       @NotNull Continuation<? super WebinarQnA> continuation);

    /**
     * Takes no query parameters; only the meeting id selects the count.
     */
    @GET("/api/meeting/{meetingId}/webinar/qnas/unansweredCount")
    Object getQNAUnansweredCount(@Path("meetingId") @NotNull String meetingId,
                                 @NotNull Continuation<? super QnAUnAnsweredCount> continuation);

    /**
     * Uses the same query parameters as the attendee Q&A call, but sits under /webinar/qnas
     * without the attendee segment. The reject and answer calls below extend this same base path
     * with a question id.
     */
    @GET("/api/meeting/{meetingId}/webinar/qnas")
    Object getQuestionWebinar(@Path("meetingId") @NotNull String meetingId,
                              @Query("search") @NotNull String search,
                              @Query("offset") int offset,
                              @Query("limit") int limit,
                              @NotNull Continuation<? super WebinarQnA> continuation);

    @POST("/api/meeting/{meetingId}/webinar/attendee/leave")
    Object leaveWebinarAttendee(@Path("meetingId") @NotNull String meetingId,
                                @NotNull Continuation<? super SuccessResponse> continuation);

    /**
     * The hasliked check is split into a guest path and an attendee path, and both decode into
     * WebinarHasLiked.
     */
    @GET("/api/meeting/{meetingId}/webinar/attendee/hasliked/guest")
    Object guestHasLiked(@Path("meetingId") @NotNull String meetingId,
                         @NotNull Continuation<? super WebinarHasLiked> continuation);

    @GET("/api/meeting/{meetingId}/webinar/attendee/hasliked")
    Object attendeeHasLiked(@Path("meetingId") @NotNull String meetingId,
                            @NotNull Continuation<? super WebinarHasLiked> continuation);

    /**
     * body is a WebinarLikeRequest, whereas WebinarDataSource.likeWebinarGuest receives a plain
     * String.
     */
    @POST("/api/meeting/{meetingId}/webinar/attendee/like/guest")
    Object likeWebinarGuest(@Path("meetingId") @NotNull String meetingId,
                            @Body @NotNull WebinarLikeRequest body,
                            @NotNull Continuation<? super SuccessResponse> continuation);

    /**
     * limit is declared before offset. Retrofit appends query parameters in parameter order, so
     * the URL reads limit=20&offset=0&from=... for limit 20 and offset 0.
     */
    @GET("/api/meeting/{meetingId}/webinar/attendee/comments/guest")
    Object attendeeWebinarCommentsGuest(@Path("meetingId") @NotNull String meetingId,
                                        @Query("limit") int limit,
                                        @Query("offset") int offset,
                                        @Query("from") @NotNull String from,
                                        @NotNull Continuation<? super WebinarComments> continuation);

    @POST("/api/meeting/{meetingId}/webinar/attendee/like")
    Object likeWebinar(@Path("meetingId") @NotNull String meetingId,
                       @Body @NotNull WebinarLikeRequest body,
                       @NotNull Continuation<? super SuccessResponse> continuation);

    /**
     * Both unlike paths, this one and its /guest form, are POSTs with no body parameter.
     */
    @POST("/api/meeting/{meetingId}/webinar/attendee/unlike")
    Object unlikeWebinar(@Path("meetingId") @NotNull String meetingId,
                         @NotNull Continuation<? super SuccessResponse> continuation);

    /**
     * The response is decoded straight into a List rather than a wrapper object, so the response
     * body must decode as a list of ReactionsModel.
     */
    @GET("/api/meeting/{meetingId}/webinar/attendee/likesdetails")
    Object attendeeLikeDetails(@Path("meetingId") @NotNull String meetingId,
                               @NotNull Continuation<? super List<ReactionsModel>> continuation);

    @GET("/api/meeting/{meetingId}/webinar/attendee/comments")
    Object attendeeWebinarComments(@Path("meetingId") @NotNull String meetingId,
                                   @Query("limit") int limit,
                                   @Query("offset") int offset,
                                   @Query("from") @NotNull String from,
                                   @NotNull Continuation<? super WebinarComments> continuation);

    @GET("/api/meeting/{meetingId}/webinar/attendee/qnas")
    Object getAttendeeQnA(@Path("meetingId") @NotNull String meetingId,
                          @Query("search") @NotNull String search,
                          @Query("offset") int offset,
                          @Query("limit") int limit,
                          @NotNull Continuation<? super WebinarQnA> continuation);

    /**
     * getUpcomingWebinar and getPastWebinar share this path and differ only in their query
     * parameters. The past form adds past, which Retrofit writes as true or false.
     */
    @GET("/api/meeting/{meetingId}")
    Object getUpcomingWebinar(@Path("meetingId") @NotNull String meetingId,
                              @Query("type") @NotNull String type,
                              @Query("from") @NotNull String from,
                              @Query("to") @NotNull String to,
                              @NotNull Continuation<? super UpcomingDao> continuation);

    @GET("/api/meeting/{meetingId}")
    Object getPastWebinar(@Path("meetingId") @NotNull String meetingId,
                          @Query("type") @NotNull String type,
                          @Query("past") boolean past,
                          @Query("from") @NotNull String from,
                          @Query("to") @NotNull String to,
                          @NotNull Continuation<? super UpcomingDao> continuation);

    /**
     * Guest joining is a POST with a WebinarJoinGuestRequest body. The reply decodes into
     * StreamGuestJoinModel, a different type from the GuestJoinModel returned by getJoinDetails.
     */
    @POST("/api/meeting/{meetingId}/webinar/attendees/joinasguest")
    Object webinarJoinAsGuest(@Path("meetingId") @NotNull String meetingId,
                              @Body @NotNull WebinarJoinGuestRequest body,
                              @NotNull Continuation<? super StreamGuestJoinModel> continuation);

    @POST("/api/meeting/{meetingId}/webinar/attendee/leave/guest")
    Object leaveWebinarGuest(@Path("meetingId") @NotNull String meetingId,
                             @NotNull Continuation<? super SuccessResponse> continuation);

    @POST("/api/meeting/{meetingId}/webinar/attendee/unlike/guest")
    Object unlikeWebinarGuest(@Path("meetingId") @NotNull String meetingId,
                              @NotNull Continuation<? super SuccessResponse> continuation);

    /**
     * The guest and attendee comment posts share the WebinarCommentRequest body and the Comments
     * result; only the /guest suffix differs.
     */
    @POST("/api/meeting/{meetingId}/webinar/attendee/comments/guest")
    Object postAttendeeCommentGuest(@Path("meetingId") @NotNull String meetingId,
                                    @Body @NotNull WebinarCommentRequest body,
                                    @NotNull Continuation<? super Comments> continuation);

    @POST("/api/meeting/{meetingId}/webinar/attendee/comments")
    Object postAttendeeComment(@Path("meetingId") @NotNull String meetingId,
                               @Body @NotNull WebinarCommentRequest body,
                               @NotNull Continuation<? super Comments> continuation);

    /**
     * The WebinarFeedback model itself is posted as the body, the same type WebinarDataSource
     * receives, unlike the like and comment calls, which use separate request types.
     */
    @POST("/api/meeting/{meetingId}/webinar/attendee/feedback")
    Object postWebinarAttendeeFeedback(@Path("meetingId") @NotNull String meetingId,
                                       @Body @NotNull WebinarFeedback body,
                                       @NotNull Continuation<? super SuccessResponse> continuation);

    @POST("/api/meeting/{meetingId}/webinar/attendee/feedback/guest")
    Object postWebinarGuestFeedback(@Path("meetingId") @NotNull String meetingId,
                                    @Body @NotNull WebinarFeedback body,
                                    @NotNull Continuation<? super SuccessResponse> continuation);

    /**
     * questionId is a second path value, encoded the same way as meetingId. Reject and
     * answerlivedone send no body.
     */
    @POST("/api/meeting/{meetingId}/webinar/qnas/{questionId}/reject")
    Object rejectQuestion(@Path("meetingId") @NotNull String meetingId,
                          @Path("questionId") @NotNull String questionId,
                          @NotNull Continuation<? super SuccessResponse> continuation);

    /**
     * answerlive carries its answer in a WebinarAnswerLiveRequest body and returns only a
     * SuccessResponse, while the answer call below returns a Questions object.
     */
    @POST("/api/meeting/{meetingId}/webinar/qnas/{questionId}/answerlive")
    Object answerLiveWebinarQuestion(@Path("meetingId") @NotNull String meetingId,
                                     @Path("questionId") @NotNull String questionId,
                                     @Body @NotNull WebinarAnswerLiveRequest body,
                                     @NotNull Continuation<? super SuccessResponse> continuation);

    @POST("/api/meeting/{meetingId}/webinar/qnas/{questionId}/answerlivedone")
    Object answerLiveWebinarQuestionDone(@Path("meetingId") @NotNull String meetingId,
                                         @Path("questionId") @NotNull String questionId,
                                         @NotNull Continuation<? super SuccessResponse> continuation);

    @POST("/api/meeting/{meetingId}/webinar/qnas/{questionId}/answer")
    Object answerWebinarQuestion(@Path("meetingId") @NotNull String meetingId,
                                 @Path("questionId") @NotNull String questionId,
                                 @Body @NotNull WebinarQnAAnswerRequest body,
                                 @NotNull Continuation<? super Questions> continuation);

    /**
     * Posting a question returns a Questions object, the same type the answer call returns.
     */
    @POST("/api/meeting/{meetingId}/webinar/attendee/qnas")
    Object postAttendeeQnA(@Path("meetingId") @NotNull String meetingId,
                           @Body @NotNull WebinarQnARequest body,
                           @NotNull Continuation<? super Questions> continuation);

    @POST("/api/meeting/{meetingId}/webinar/attendee/qnas/guest")
    Object postGuestQnA(@Path("meetingId") @NotNull String meetingId,
                        @Body @NotNull WebinarQnARequest body,
                        @NotNull Continuation<? super Questions> continuation);

    /**
     * Stats come from two paths, with the guest one adding /guest after /host, and both decode
     * into WebinarStats. WebinarDataSource folds the pair into one method with an isGuest flag.
     */
    @GET("/api/meeting/{meetingId}/webinar/status/updates/host")
    Object getWebinarStats(@Path("meetingId") @NotNull String meetingId,
                           @NotNull Continuation<? super WebinarStats> continuation);

    @GET("/api/meeting/{meetingId}/webinar/status/updates/host/guest")
    Object getWebinarStatsGuest(@Path("meetingId") @NotNull String meetingId,
                                @NotNull Continuation<? super WebinarStats> continuation);

    /**
     * Sends six query values. offset and limit are decimal ints, participated and inWebinar are
     * true or false, and firstName and lastName are URL-encoded. For example, offset 0, limit 50,
     * participated true and inWebinar false give
     * offset=0&limit=50&participated=true&inWebinar=false before the name parameters.
     */
    @GET("/api/meeting/{meetingId}/webinar/attendees/list")
    Object getAttendeeList(@Path("meetingId") @NotNull String meetingId,
                           @Query("offset") int offset,
                           @Query("limit") int limit,
                           @Query("participated") boolean participated,
                           @Query("inWebinar") boolean inWebinar,
                           @Query("firstName") @NotNull String firstName,
                           @Query("lastName") @NotNull String lastName,
                           @NotNull Continuation<? super AttendeeResponse> continuation);

    /**
     * Takes the same parameters as getAttendeeList; only the /guest path suffix differs.
     */
    @GET("/api/meeting/{meetingId}/webinar/attendees/list/guest")
    Object getGuestAttendeeList(@Path("meetingId") @NotNull String meetingId,
                                @Query("offset") int offset,
                                @Query("limit") int limit,
                                @Query("participated") boolean participated,
                                @Query("inWebinar") boolean inWebinar,
                                @Query("firstName") @NotNull String firstName,
                                @Query("lastName") @NotNull String lastName,
                                @NotNull Continuation<? super AttendeeResponse> continuation);
}
