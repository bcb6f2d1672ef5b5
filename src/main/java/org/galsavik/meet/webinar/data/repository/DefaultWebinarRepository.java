/*
 * Serves every operation of the WebinarRepository contract by forwarding each call, with the same
 * arguments in the same order, to the same-named method of one WebinarDataSource. Methods are
 * suspend functions in Java form: the caller's Continuation goes down to the data source, and the
 * returned Object, either a Result or the coroutine suspension marker, comes back untouched.
 * Attendee and guest variants sit side by side as separate methods, and the caller picks the right
 * one. The instance keeps no state besides the data source, so it adds no caching, retries or
 * error mapping.
 */
package org.galsavik.meet.webinar.data.repository;

import androidx.compose.runtime.internal.StabilityInferred;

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
import org.galsavik.meet.webinar.data.source.WebinarDataSource;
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

@StabilityInferred(parameters = 0)
public final class DefaultWebinarRepository implements WebinarRepository {
    /**
     * Stability value read by Jetpack Compose together with StabilityInferred; it does not affect
     * any repository call.
     */
    public static final int $stable = 8;
    /**
     * Sole collaborator: every method reads it and none replaces it, so one instance works against
     * a single data source for its whole life.
     */
    @NotNull
    private final WebinarDataSource remote;

    /**
     * Carries no Inject annotation, unlike the polls repository, so whatever wires the app must
     * call this constructor itself.
     */
    public DefaultWebinarRepository(@NotNull WebinarDataSource remote) {
        this.remote = remote;
    }

    @Override // org.galsavik.meet.webinar.data.repository.WebinarRepository
    public Object getWebinarStats(@NotNull String webinarId, boolean detailed, @NotNull Continuation<? super Result<WebinarStats>> continuation) {
        // The detailed flag is passed through unchanged; this class does not decide what extra
        // data it requests.
        return this.remote.getWebinarStats(webinarId, detailed, continuation);
    }

    @Override // org.galsavik.meet.webinar.data.repository.WebinarRepository
    public Object getJoinDetails(@NotNull String webinarId, @NotNull Continuation<? super Result<GuestJoinModel>> continuation) {
        // Returns the data source's GuestJoinModel Result for the webinar, and no fallback is
        // tried if that Result is a failure.
        return this.remote.getJoinDetails(webinarId, continuation);
    }

    @Override // org.galsavik.meet.webinar.data.repository.WebinarRepository
    public Object getUpcomingWebinar(@NotNull String startTime, @NotNull String endTime, @NotNull String limit, @NotNull String offset, @NotNull Continuation<? super Result<UpcomingDao>> continuation) {
        // startTime, endTime, limit and offset arrive as strings and are forwarded without
        // parsing, so this method applies no check to their format.
        return this.remote.getUpcomingWebinar(startTime, endTime, limit, offset, continuation);
    }

    @Override // org.galsavik.meet.webinar.data.repository.WebinarRepository
    public Object getPastWebinar(@NotNull String startTime, @NotNull String endTime, boolean includeAll, @NotNull String limit, @NotNull String offset, @NotNull Continuation<? super Result<UpcomingDao>> continuation) {
        // Uses the same string window and paging as getUpcomingWebinar, adds includeAll between
        // them, and returns the same UpcomingDao Result type.
        return this.remote.getPastWebinar(startTime, endTime, includeAll, limit, offset, continuation);
    }

    @Override // org.galsavik.meet.webinar.data.repository.WebinarRepository
    public Object getStreamUrl(@NotNull String webinarId, @NotNull Continuation<? super Result<StreamLinkModel>> continuation) {
        // Attendee form of the stream link lookup; getStreamGuestUrl below is the guest form and
        // has the same StreamLinkModel Result type.
        return this.remote.getStreamUrl(webinarId, continuation);
    }

    @Override // org.galsavik.meet.webinar.data.repository.WebinarRepository
    public Object getStreamGuestUrl(@NotNull String webinarId, @NotNull Continuation<? super Result<StreamLinkModel>> continuation) {
        // Guest counterpart of getStreamUrl; the two differ only in which data source method they
        // reach.
        return this.remote.getStreamGuestUrl(webinarId, continuation);
    }

    @Override // org.galsavik.meet.webinar.data.repository.WebinarRepository
    public Object postWebinarAttendeeFeedback(@NotNull String webinarId, @NotNull WebinarFeedback webinarFeedback, @NotNull Continuation<? super Result<SuccessResponse>> continuation) {
        // The WebinarFeedback object is handed over by reference; it is not validated or copied
        // before it reaches the data source.
        return this.remote.postWebinarAttendeeFeedback(webinarId, webinarFeedback, continuation);
    }

    @Override // org.galsavik.meet.webinar.data.repository.WebinarRepository
    public Object postWebinarGuestFeedback(@NotNull String webinarId, @NotNull WebinarFeedback webinarFeedback, @NotNull Continuation<? super Result<SuccessResponse>> continuation) {
        // Guest twin of postWebinarAttendeeFeedback, taking the same WebinarFeedback type and
        // yielding the same SuccessResponse Result.
        return this.remote.postWebinarGuestFeedback(webinarId, webinarFeedback, continuation);
    }

    @Override // org.galsavik.meet.webinar.data.repository.WebinarRepository
    public Object attendeeQnA(@NotNull String webinarId, @NotNull String status, int offset, int limit, @NotNull Continuation<? super Result<WebinarQnA>> continuation) {
        // Paging goes as offset and then limit, matching the data source's signature; both are
        // int, so swapping them in an edit would still compile and silently change the page.
        return this.remote.attendeeQnA(webinarId, status, offset, limit, continuation);
    }

    @Override // org.galsavik.meet.webinar.data.repository.WebinarRepository
    public Object guestQnA(@NotNull String webinarId, @NotNull String status, int offset, int limit, @NotNull Continuation<? super Result<WebinarQnA>> continuation) {
        // Guest version of attendeeQnA, with identical status, offset and limit parameters in the
        // same order.
        return this.remote.guestQnA(webinarId, status, offset, limit, continuation);
    }

    @Override // org.galsavik.meet.webinar.data.repository.WebinarRepository
    public Object postAttendeeQnA(@NotNull String webinarId, @NotNull String question, @NotNull String senderName, @NotNull Continuation<? super Result<Questions>> continuation) {
        // Posts the question under the sender name the caller supplies, and returns the Questions
        // Result exactly as the data source produces it.
        return this.remote.postAttendeeQnA(webinarId, question, senderName, continuation);
    }

    @Override // org.galsavik.meet.webinar.data.repository.WebinarRepository
    public Object postGuestQnA(@NotNull String webinarId, @NotNull String question, @NotNull String senderName, @NotNull Continuation<? super Result<Questions>> continuation) {
        // Guest counterpart of postAttendeeQnA, with the same three strings in the same order.
        return this.remote.postGuestQnA(webinarId, question, senderName, continuation);
    }

    @Override // org.galsavik.meet.webinar.data.repository.WebinarRepository
    public Object attendeeWebinarComments(@NotNull String webinarId, int offset, int limit, @NotNull String sortOrder, @NotNull Continuation<? super Result<WebinarComments>> continuation) {
        // sortOrder is a free string forwarded unchecked; offset and limit follow the same int
        // paging order as the QnA methods.
        return this.remote.attendeeWebinarComments(webinarId, offset, limit, sortOrder, continuation);
    }

    @Override // org.galsavik.meet.webinar.data.repository.WebinarRepository
    public Object attendeeWebinarCommentsGuest(@NotNull String webinarId, int offset, int limit, @NotNull String sortOrder, @NotNull Continuation<? super Result<WebinarComments>> continuation) {
        // Guest form of attendeeWebinarComments, reaching the data source's separate guest
        // comments method with unchanged paging and sort values.
        return this.remote.attendeeWebinarCommentsGuest(webinarId, offset, limit, sortOrder, continuation);
    }

    @Override // org.galsavik.meet.webinar.data.repository.WebinarRepository
    public Object postAttendeeComment(@NotNull String webinarId, @NotNull String comment, @NotNull String senderName, @NotNull Continuation<? super Result<Comments>> continuation) {
        // Returns the Comments Result for the posted comment as the data source builds it; the
        // repository does not alter the comment text.
        return this.remote.postAttendeeComment(webinarId, comment, senderName, continuation);
    }

    @Override // org.galsavik.meet.webinar.data.repository.WebinarRepository
    public Object postAttendeeCommentGuest(@NotNull String webinarId, @NotNull String comment, @NotNull String senderName, @NotNull Continuation<? super Result<Comments>> continuation) {
        // Guest counterpart of postAttendeeComment, with the same webinarId, comment and
        // senderName order.
        return this.remote.postAttendeeCommentGuest(webinarId, comment, senderName, continuation);
    }

    @Override // org.galsavik.meet.webinar.data.repository.WebinarRepository
    public Object hasLikedWebinar(@NotNull String webinarId, @NotNull Continuation<? super Result<WebinarHasLiked>> continuation) {
        // Yields a WebinarHasLiked Result for the webinar; hasLikedWebinarGuest below is the guest
        // path to the same kind of answer.
        return this.remote.hasLikedWebinar(webinarId, continuation);
    }

    @Override // org.galsavik.meet.webinar.data.repository.WebinarRepository
    public Object hasLikedWebinarGuest(@NotNull String webinarId, @NotNull Continuation<? super Result<WebinarHasLiked>> continuation) {
        return this.remote.hasLikedWebinarGuest(webinarId, continuation);
    }

    @Override // org.galsavik.meet.webinar.data.repository.WebinarRepository
    public Object attendeeLikeDetails(@NotNull String webinarId, @NotNull Continuation<? super Result<? extends List<ReactionsModel>>> continuation) {
        // The Result wraps a list of ReactionsModel, and the wildcard in the continuation type
        // lets the data source complete it with any List subtype.
        return this.remote.attendeeLikeDetails(webinarId, continuation);
    }

    @Override // org.galsavik.meet.webinar.data.repository.WebinarRepository
    public Object likeWebinar(@NotNull String webinarId, @NotNull String reaction, @NotNull Continuation<? super Result<SuccessResponse>> continuation) {
        // reaction is an unchecked string passed as given; likeWebinarGuest below sends the same
        // request through the guest path.
        return this.remote.likeWebinar(webinarId, reaction, continuation);
    }

    @Override // org.galsavik.meet.webinar.data.repository.WebinarRepository
    public Object likeWebinarGuest(@NotNull String webinarId, @NotNull String reaction, @NotNull Continuation<? super Result<SuccessResponse>> continuation) {
        return this.remote.likeWebinarGuest(webinarId, reaction, continuation);
    }

    @Override // org.galsavik.meet.webinar.data.repository.WebinarRepository
    public Object unLikeWebinar(@NotNull String webinarId, @NotNull Continuation<? super Result<SuccessResponse>> continuation) {
        // Takes no reaction argument, unlike likeWebinar; unLikeWebinarGuest is its guest twin.
        return this.remote.unLikeWebinar(webinarId, continuation);
    }

    @Override // org.galsavik.meet.webinar.data.repository.WebinarRepository
    public Object unLikeWebinarGuest(@NotNull String webinarId, @NotNull Continuation<? super Result<SuccessResponse>> continuation) {
        return this.remote.unLikeWebinarGuest(webinarId, continuation);
    }

    @Override // org.galsavik.meet.webinar.data.repository.WebinarRepository
    public Object webinarIsBroadcasting(@NotNull String webinarId, @NotNull Continuation<? super Result<WebinarBroadcasting>> continuation) {
        // Yields the webinar's broadcasting state as a WebinarBroadcasting Result; no polling or
        // caching of that state happens here.
        return this.remote.webinarIsBroadcasting(webinarId, continuation);
    }

    @Override // org.galsavik.meet.webinar.data.repository.WebinarRepository
    public Object webinarJoinAsGuest(@NotNull String webinarId, @NotNull WebinarJoinGuestRequest webinarJoinGuestRequest, @NotNull Continuation<? super Result<StreamGuestJoinModel>> continuation) {
        // Sends the guest join request body unchanged and returns the StreamGuestJoinModel Result
        // that the data source produces.
        return this.remote.webinarJoinAsGuest(webinarId, webinarJoinGuestRequest, continuation);
    }

    @Override // org.galsavik.meet.webinar.data.repository.WebinarRepository
    public Object leaveWebinarAttendee(@NotNull String webinarId, @NotNull Continuation<? super Result<SuccessResponse>> continuation) {
        // Attendee leave call; leaveWebinarGuest is the guest counterpart, and both return a
        // SuccessResponse Result.
        return this.remote.leaveWebinarAttendee(webinarId, continuation);
    }

    @Override // org.galsavik.meet.webinar.data.repository.WebinarRepository
    public Object leaveWebinarGuest(@NotNull String webinarId, @NotNull Continuation<? super Result<SuccessResponse>> continuation) {
        return this.remote.leaveWebinarGuest(webinarId, continuation);
    }

    @Override // org.galsavik.meet.webinar.data.repository.WebinarRepository
    public Object answerWebinarQuestion(@NotNull String webinarId, @NotNull String questionId, @NotNull String answer, boolean isPublic, @NotNull Continuation<? super Result<Questions>> continuation) {
        // isPublic travels with the answer text; unlike answerLiveWebinarQuestion, this call
        // yields a Questions Result rather than a SuccessResponse.
        return this.remote.answerWebinarQuestion(webinarId, questionId, answer, isPublic, continuation);
    }

    @Override // org.galsavik.meet.webinar.data.repository.WebinarRepository
    public Object panelistQnA(@NotNull String webinarId, @NotNull String status, int offset, int limit, @NotNull Continuation<? super Result<WebinarQnA>> continuation) {
        // Takes the same status, offset and limit shape as attendeeQnA and guestQnA, but reaches
        // the data source's panelist method.
        return this.remote.panelistQnA(webinarId, status, offset, limit, continuation);
    }

    @Override // org.galsavik.meet.webinar.data.repository.WebinarRepository
    public Object qNAUnansweredCount(@NotNull String webinarId, @NotNull Continuation<? super Result<QnAUnAnsweredCount>> continuation) {
        // Returns the data source's QnAUnAnsweredCount Result; no counting over fetched questions
        // happens locally.
        return this.remote.qNAUnansweredCount(webinarId, continuation);
    }

    @Override // org.galsavik.meet.webinar.data.repository.WebinarRepository
    public Object rejectQuestion(@NotNull String webinarId, @NotNull String questionId, @NotNull Continuation<? super Result<SuccessResponse>> continuation) {
        // questionId is forwarded unchecked, and the outcome comes back only as a SuccessResponse
        // Result.
        return this.remote.rejectQuestion(webinarId, questionId, continuation);
    }

    @Override // org.galsavik.meet.webinar.data.repository.WebinarRepository
    public Object answerLiveWebinarQuestion(@NotNull String webinarId, @NotNull String questionId, @NotNull String answer, @NotNull Continuation<? super Result<SuccessResponse>> continuation) {
        // Live-answer call carrying answer text; answerLiveWebinarQuestionDone below needs only
        // the two ids and reaches its own data source method.
        return this.remote.answerLiveWebinarQuestion(webinarId, questionId, answer, continuation);
    }

    @Override // org.galsavik.meet.webinar.data.repository.WebinarRepository
    public Object answerLiveWebinarQuestionDone(@NotNull String webinarId, @NotNull String questionId, @NotNull Continuation<? super Result<SuccessResponse>> continuation) {
        return this.remote.answerLiveWebinarQuestionDone(webinarId, questionId, continuation);
    }

    @Override // org.galsavik.meet.webinar.data.repository.WebinarRepository
    public Object getAttendeeList(@NotNull String webinarId, int offset, int limit, boolean activeOnly, boolean includeGuests, @NotNull String searchText, @NotNull String sortBy, @NotNull Continuation<? super Result<AttendeeResponse>> continuation) {
        // Seven query values go down in the order webinarId, offset, limit, activeOnly,
        // includeGuests, searchText, sortBy; the paired ints, booleans and strings sit next to
        // each other, so a reordering slip would still compile.
        return this.remote.getAttendeeList(webinarId, offset, limit, activeOnly, includeGuests, searchText, sortBy, continuation);
    }

    @Override // org.galsavik.meet.webinar.data.repository.WebinarRepository
    public Object getGuestAttendeeList(@NotNull String webinarId, int offset, int limit, boolean activeOnly, boolean includeGuests, @NotNull String searchText, @NotNull String sortBy, @NotNull Continuation<? super Result<AttendeeResponse>> continuation) {
        // Takes the same parameters as getAttendeeList but reaches the guest attendee list method;
        // includeGuests is still passed exactly as given.
        return this.remote.getGuestAttendeeList(webinarId, offset, limit, activeOnly, includeGuests, searchText, sortBy, continuation);
    }
}
